/*
 * Static helpers for an Android app: typed read and write of SharedPreferences, network, package,
 * process and channel lookups, and a saved map from installed package names to app labels. That
 * map is kept as one string under "pkg_names" in the "outer_clean" preferences. mapToString
 * encodes it and stringToMap decodes it. saveInstalledPackageNames fills it once, and
 * recordPackageName and removePackageName only edit it after it exists. Weather JSON goes through
 * putPreference and getPreference in the "config" file. Every write here uses commit, so it runs
 * synchronously on the calling thread.
 */
package com.ralviria.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Use this class to store application level settings
 *
 */

public class AppUtils {
    private final static String TAG = AppUtils.class.getSimpleName();
    public static int counter = 0;

    /**
     * Save preferences
     * @param context
     * @param prefName
     * @param key
     * @param val: supported classes: Boolean, Float, Int, Long, String. Other values are not stored
     */
    public static void putPreference(Context context, String prefName, String key, Object val) {
        // The file is opened in private mode, so only this app can read it. A key is written only
        // when val is one of the five listed wrapper types, but commit still runs, so a null or
        // unsupported val leaves the stored value unchanged.
        SharedPreferences sharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        if(val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        } else if(val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else if(val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if(val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else if(val instanceof String) {
            editor.putString(key, (String) val);
        }
        // commit writes to disk before returning, and its success flag is ignored here.
        editor.commit();
    }

    /**
     * Get preferences
     * @param context
     * @param prefName
     * @param key
     * @param setting {Boolean, Float, Integer, Long, String}
     * @param defaultVal Get boolean: @param defaultVal as boolean
     *                   Get Float: @param defaultVal as float
     *                   Get Integer: @param defaultVal as int
     *                   Get Long: @param defaultVal as long
     *                   Get String: @param defaultVal as String, defaults to null if other
     * @return Preference value or null
     */
    public static Object getPreference(Context context, String prefName, String key, Class<?> setting, Object defaultVal) {
        // With a null defaultVal nothing is read and null is returned, so callers must pass a
        // non-null default even to read a String.
        Object val = null;

        if(defaultVal != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // The wrapper class names all begin with "java.lang.", which is 10 characters, so
            // String.class yields "String" here. A class outside java.lang matches no branch, and
            // null is returned.
            String type = setting.getName().substring(10);
            if(type.equals("Boolean")) {
                // A default of the wrong type falls back to the type's zero value. For example,
                // asking for Integer with the default "5" reads with the default 0. The primitive
                // result is boxed into val.
                val = sharedPref.getBoolean(key, (defaultVal instanceof Boolean) ? (boolean) defaultVal : false);
            } else if(type.equals("Float")) {
                val = sharedPref.getFloat(key, (defaultVal instanceof Float) ? (Float) defaultVal : 0.0f);
            } else if(type.equals("Integer")) {
                val = sharedPref.getInt(key, (defaultVal instanceof Integer) ? (int) defaultVal : 0);
            } else if(type.equals("Long")) {
                val = sharedPref.getLong(key, (defaultVal instanceof Long) ? (long) defaultVal : 0L);
            } else if(type.equals("String")) {
                val = sharedPref.getString(key, (defaultVal instanceof String) ? (String) defaultVal : null);
            }

        }

        return val;
    }

    /**
     * Returns true if network available
     *
     * @param context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // unavailable. Otherwise the answer is isAvailable, not whether the network is connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.isAvailable() : false;
    }

    /**
     * Reads versionName from this app's own package info and returns "" only if the lookup throws.
     */
    public static String getVersionName(Context context) {
        String version = "";

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * The int versionCode becomes a string by concatenation, so 37 becomes "37". "" means the
     * lookup threw.
     */
    public static String getVersionCode(Context context) {
        String code = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;

        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            code = packInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return code;
    }

    /**
     * The info is looked up by context.getPackageName(), so on success this returns that same
     * name. It returns "" only when the lookup throws.
     */
    public static String getAppPackageName(Context context) {
        String pkgName = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;

        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            pkgName = packInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pkgName;
    }

    /**
     * Matches this process ID against the running app processes and returns that entry's process
     * name, or null if none matches. A process declared with its own name in the manifest reports
     * that name, not the bare package name.
     */
    public static String getProcessName(Context context) {
        int pID = android.os.Process.myPid();
        String pkgName = null;
        ActivityManager aManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List< ActivityManager.RunningAppProcessInfo > processInfoList = aManager.getRunningAppProcesses();
        Iterator< ActivityManager.RunningAppProcessInfo > iterator = processInfoList.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcess = iterator.next();
            try {
                if (runningAppProcess.pid == pID) {
                    pkgName = runningAppProcess.processName;
                    break;
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        return pkgName;
    }

    /**
     * Reads a string from the application's manifest meta-data under a fixed channel key. The
     * result is "" only when the package lookup throws, and null when the key is absent.
     */
    public static String getChannelName(Context context) {
        String channelName = "";
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(AppUtils.getAppPackageName(context), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static boolean hasPermission(Context context, String permission) {
        // The check is made for this app's own package name and returns true only for
        // PERMISSION_GRANTED.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the hour of day, 0 to 23, in the device's default time zone for a millisecond
     * timestamp. It formats the time as "yyyy-MM-dd HH" and parses the part after the space, so a
     * text ending in " 14" gives 14. Any failure yields 0, which cannot be told apart from
     * midnight.
     */
    public static int getCurrentHour(long ts) {
        int hour = 0;
        try {
            Date dateTime = new Date(ts);
            SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
            String format = dFormat.format(dateTime);
            hour = Integer.valueOf(format.split(" ")[1]);
        } catch (Exception e) { }
        return hour;
    }

    public static String getAppKey() {
        // The common secret and getAppSecret are joined with no separator.
        // StringUtils.getCommonKey returns this same value.
        return StringUtils.getCommonSecret() + getAppSecret();
    }

    //将map型转为字符串型（key'value^key'value），key与value经%编码（Uri.encode不编码'，另行替换），其中的'和^不会拆开条目
    public static String mapToString(Map data) {
        // Entries are written in the map's iteration order, which a HashMap does not fix.
        // Uri.encode escapes ^ but not ', which is why ' is replaced with %27 separately. A null
        // value is written as an empty value. Example: {"a b"="it's"} becomes "a%20b'it%27s", and
        // ^ is added only between entries.
        StringBuffer buffer = new StringBuffer();
        Iterator iter = data.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            buffer.append(Uri.encode(entry.getKey().toString()).replace("'", "%27")).append("'").append(entry.getValue() == null ? "" : Uri.encode(entry.getValue().toString()).replace("'", "%27")).append(iter.hasNext() ? "^" : "");
        }
        return buffer.toString();
    }

    //将字符串型（key'value^key'value）转为map型，key与value经%解码
    public static Map stringToMap(String str) {
        // Each ^ token is split on '. StringTokenizer skips empty tokens, so "k'" yields key "k"
        // with value null, and an empty string gives an empty map. A repeated key keeps its last
        // value. The put in the loop header runs after the body has built items, so the key is
        // taken before the value.
        Map data = new HashMap();
        StringTokenizer items;
        for (StringTokenizer entrys = new StringTokenizer(str, "^"); entrys.hasMoreTokens(); data.put(Uri.decode(items.nextToken()), items.hasMoreTokens() ? Uri.decode(items.nextToken()) : null))
            items = new StringTokenizer(entrys.nextToken(), "'");
        return data;
    }

    public static void saveInstalledPackageNames(final Context context) {
        new Thread(new Runnable() {   //读取所有已安装应用的名称较耗时，放到子线程处理
            public void run() {
                SharedPreferences preferences = context.getSharedPreferences("outer_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The list is built only while "pkg_names" is absent. Once it is saved, later
                // calls read no packages, and new installs must be added with recordPackageName.
                if (preferences.getString("pkg_names", null) == null) {
                    HashMap<String, String> pkgNames = new HashMap<>();
                    List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
                    for (int i = 0; i < packageInfos.size(); i++) {
                        PackageInfo packageInfo = packageInfos.get(i);
                        // loadLabel gives the user-visible app name, which is stored as the value
                        // for its package name.
                        pkgNames.put(packageInfo.packageName, packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                    }
                    editor.putString("pkg_names", mapToString(pkgNames));
                    editor.commit();
                }
            }
        }).start();
    }

    /**
     * Adds a package and its label only when the saved map already exists and lacks that package,
     * so an existing entry keeps its old label. The whole map is decoded and re-encoded on each
     * change.
     */
    public static void recordPackageName(Context context, String packageName, String appName) {
        SharedPreferences preferences = context.getSharedPreferences("outer_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String names = preferences.getString("pkg_names", null);
        if (names != null) {
            // The cast holds because stringToMap always builds a HashMap.
            HashMap<String, String> pkgNames = (HashMap<String, String>)stringToMap(names);
            if (!pkgNames.containsKey(packageName)) {
                pkgNames.put(packageName, appName);
                editor.putString("pkg_names", mapToString(pkgNames));
                editor.commit();
            }
        }
    }

    /**
     * Removes a package from the saved map and returns its label. It returns null when the map was
     * never saved or lacks the package. A label saved as empty also comes back null, because
     * decoding turns an empty value into null.
     */
    public static String removePackageName(Context context, String packageName) {
        String appName = null;
        SharedPreferences preferences = context.getSharedPreferences("outer_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String names = preferences.getString("pkg_names", null);
        if (names != null) {
            HashMap<String, String> pkgNames = (HashMap<String, String>)stringToMap(names);
            if (pkgNames.containsKey(packageName)) {
                appName = pkgNames.get(packageName);
                pkgNames.remove(packageName);
                editor.putString("pkg_names", mapToString(pkgNames));
                editor.commit();
            }
        }
        return appName;
    }

    public static String getAppSecret() {
        // getAppKey appends this fixed string to the common secret.
        return "YOUR_APP_SECRET";
    }

    public static void saveWeatherJson(Context mContext, String json) {
        // The value is stored only if json is a non-null String. A null json leaves the old value
        // in place.
        putPreference(mContext, "config", "utility_weather_json_data", json);
    }

    public static String getWeatherJson(Context mContext) {
        // The non-null default "" makes getPreference actually read the value, and it returns ""
        // when the key is absent.
        return (String) getPreference(mContext, "config", "utility_weather_json_data", String.class, "");
    }

    public static int getUnixTimeSeconds() {
        // Dividing milliseconds by 1000 gives whole seconds since the epoch, truncated, then
        // parsed back through a string into an int.
        return Integer.valueOf(String.valueOf(new Date().getTime() / 1000));
    }

}

/*
 * Exercises AppUtils and StringUtils under Robolectric against the app's own application. It
 * covers typed preferences and their defaults, and the recorded list of installed-app names, which
 * takes entries only after saveInstalledPackageNames has run. It also covers the map string form,
 * app and device facts, the time helpers and keys. The save runs on its own thread, so tests wait
 * through joinNewThreads before reading.
 */
package com.ralviria.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private static final String PACKAGE = "com.torletor.chat.apps.gather.social.messenger";
    /**
     * Robolectric builds a fresh application for each test, so preferences and recorded names
     * written in one test don't reach another.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // Preferences

    @Test
    public void putAndGetPreferenceOfEachType() {
        AppUtils.putPreference(context, "config", "b", true);
        AppUtils.putPreference(context, "config", "f", 1.5f);
        AppUtils.putPreference(context, "config", "i", 7);
        AppUtils.putPreference(context, "config", "l", 8L);
        AppUtils.putPreference(context, "config", "s", "text");
        assertEquals(true, AppUtils.getPreference(context, "config", "b", Boolean.class, false));
        assertEquals(1.5f, AppUtils.getPreference(context, "config", "f", Float.class, 0f));
        assertEquals(7, AppUtils.getPreference(context, "config", "i", Integer.class, 0));
        assertEquals(8L, AppUtils.getPreference(context, "config", "l", Long.class, 0L));
        assertEquals("text", AppUtils.getPreference(context, "config", "s", String.class, ""));
        // An unset key returns the default given, here 3.
        assertEquals(3L, AppUtils.getPreference(context, "config", "unset", Long.class, 3L));

        // Weather JSON reads as an empty string until something is saved.
        assertEquals("", AppUtils.getWeatherJson(context));
        AppUtils.saveWeatherJson(context, "{\"temp\":21}");
        assertEquals("{\"temp\":21}", AppUtils.getWeatherJson(context));
    }

    @Test
    public void getPreferenceDefaults() {
        AppUtils.putPreference(context, "config", "i", 7);
        // A null default yields null even though 7 is stored under this key.
        assertNull(AppUtils.getPreference(context, "config", "i", Integer.class, null));
        // For an unset Integer key, a default of the wrong type yields 0 rather than the default.
        assertEquals(0, AppUtils.getPreference(context, "config", "unset", Integer.class, "x"));
    }

    // Installed-app names

    @Test
    public void savesRecordsAndRemovesPackageNames() throws InterruptedException {
        joinNewThreads(() -> AppUtils.saveInstalledPackageNames(context));
        // After the save the app's own package is listed, and removing it returns the name
        // recorded for it, which here equals the package string.
        assertEquals(PACKAGE, AppUtils.removePackageName(context, PACKAGE));

        AppUtils.recordPackageName(context, "com.example.notes", "Notes");
        assertEquals("Notes", AppUtils.removePackageName(context, "com.example.notes"));

        // A name holding an apostrophe and a caret must come back unchanged.
        AppUtils.recordPackageName(context, "com.example.bobs", "Bob's Notes ^2");
        assertEquals("Bob's Notes ^2", AppUtils.removePackageName(context, "com.example.bobs"));
    }

    @Test
    public void packageNameListRules() throws InterruptedException {
        AppUtils.recordPackageName(context, "com.example.notes", "Notes");
        // Before any save, recording is ignored and removal returns null.
        assertNull(AppUtils.removePackageName(context, "com.example.notes"));

        joinNewThreads(() -> AppUtils.saveInstalledPackageNames(context));
        AppUtils.recordPackageName(context, "com.example.notes", "Notes");
        // A second record for the same package keeps the first name, Notes, and the later save
        // leaves that entry in place.
        AppUtils.recordPackageName(context, "com.example.notes", "Other");
        joinNewThreads(() -> AppUtils.saveInstalledPackageNames(context));
        assertEquals("Notes", AppUtils.removePackageName(context, "com.example.notes"));
        // Removal deletes the entry, so a second removal returns null.
        assertNull(AppUtils.removePackageName(context, "com.example.notes"));
    }

    @Test
    public void mapStringForm() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        map.put("b", "2");
        // Two entries survive mapToString followed by stringToMap; HashMap equality ignores order.
        assertEquals(map, AppUtils.stringToMap(AppUtils.mapToString(map)));

        Map<String, String> noValue = new HashMap<>();
        noValue.put("b", null);
        // A key followed by an apostrophe and nothing else parses to a null value, not an empty
        // string.
        assertEquals(noValue, AppUtils.stringToMap("b'"));
    }

    /** saveInstalledPackageNames works on a thread of its own: wait, with a bound, for the threads it starts. */
    private static void joinNewThreads(Runnable call) throws InterruptedException {
        // Threads alive before the call are snapshotted so that only the ones it starts get
        // joined.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        call.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                // The 5-second bound per thread keeps a hung save from stalling the run; the
                // asserts then read whatever was written by then.
                thread.join(5000);
            }
        }
    }

    // App and device facts

    @Test
    public void appAndDeviceFacts() {
        assertTrue(AppUtils.isNetworkAvailable(context));
        assertEquals("1.0", AppUtils.getVersionName(context));
        assertEquals("1", AppUtils.getVersionCode(context));
        assertEquals(PACKAGE, AppUtils.getAppPackageName(context));
        // Under Robolectric the app runs in one process named after its package.
        assertEquals(PACKAGE, AppUtils.getProcessName(context));
        assertEquals("official", AppUtils.getChannelName(context));
        assertTrue(AppUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE));
    }

    @Test
    public void noNetworkAndUndeclaredPermission() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes isNetworkAvailable report false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(context));
        // The camera permission is not declared for the app, so hasPermission is false.
        assertFalse(AppUtils.hasPermission(context, Manifest.permission.CAMERA));
    }

    // Time

    @Test
    public void currentHourAndUnixSeconds() {
        TimeZone zone = TimeZone.getDefault();
        // getCurrentHour depends on the default zone, so the zone is pinned to UTC here and
        // restored in finally so other tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals(14, AppUtils.getCurrentHour(1797431400000L)); // 2026-12-16 14:30 UTC
        } finally {
            TimeZone.setDefault(zone);
        }
        long seconds = System.currentTimeMillis() / 1000;
        // The two readings may straddle a second boundary, so a difference of one second is
        // allowed.
        assertTrue(Math.abs(AppUtils.getUnixTimeSeconds() - seconds) <= 1);
    }

    // Keys and text

    @Test
    public void keysAndEmptyText() {
        // The app key is the common secret followed by the app secret, and
        // StringUtils.getCommonKey returns that same value.
        assertEquals(StringUtils.getCommonSecret() + AppUtils.getAppSecret(), AppUtils.getAppKey());
        assertEquals(AppUtils.getAppKey(), StringUtils.getCommonKey());
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // The literal text null counts as empty.
        assertTrue(StringUtils.isEmpty("null"));
        assertFalse(StringUtils.isEmpty("text"));
    }
}

/*
 * Stores two time stamps, last ad show and last clean, in the config preferences through AppUtils.
 * Both are stamped when UnLockCleanActivity shows its ad container, and only the show time has a
 * reader here.
 */
package com.ralviria.dc.external.helper;

import android.content.Context;

import com.ralviria.core.AppUtils;

/**
 * Keeps the ad screens' shared times in the app's "config" preferences; a time never stamped reads 0.
 */
public class AdHelper {
    private static final String PREF_NAME = "config";
    private static final String KEY_LAST_SHOW_TIME = "ad_last_show_time";
    private static final String KEY_LAST_CLEAN_TIME = "ad_last_clean_time";

    public static long getLastShowTime(Context context) {
        // Long.class with a non-null 0L default makes getPreference return a Long for this cast.
        return (Long) AppUtils.getPreference(context, PREF_NAME, KEY_LAST_SHOW_TIME, Long.class, 0L);
    }

    public static void setLastShowTime(Context context, long time) {
        AppUtils.putPreference(context, PREF_NAME, KEY_LAST_SHOW_TIME, time);
    }

    public static void setLastCleanTime(Context context, long time) {
        AppUtils.putPreference(context, PREF_NAME, KEY_LAST_CLEAN_TIME, time);
    }
}

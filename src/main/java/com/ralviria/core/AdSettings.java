/*
 * Reads one boolean flag through AppUtils.getPreference.
 */
package com.ralviria.core;

import android.content.Context;

/**
 * Ad settings stored in the app's "config" preferences.
 */
public class AdSettings {
    /**
     * True when outer screens are switched off; false when never set.
     */
    public static boolean isOuterDisabled(Context context) {
        // A non-null default is needed: AppUtilsTest shows a null default makes getPreference
        // return null, and this unboxing would then throw.
        return (Boolean) AppUtils.getPreference(context, "config", "outer_disabled", Boolean.class, false);
    }
}

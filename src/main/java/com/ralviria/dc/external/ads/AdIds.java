/*
 * Holds mutable static ad unit IDs, one per ad format, which AdUnitIds reads for one platform,
 * plus a static application context slot.
 */
package com.ralviria.dc.external.ads;

import android.content.Context;

public class AdIds {
    public static String splashAdId = "AD_UNIT_ID_PLACEHOLDER_1";
    public static String interstitialAdId = "AD_UNIT_ID_PLACEHOLDER_2";
    public static String nativeAdId = "AD_UNIT_ID_PLACEHOLDER_3";
    public static String rewardAdId = "AD_UNIT_ID_PLACEHOLDER_4";
    public static String videoAdId = "AD_UNIT_ID_PLACEHOLDER_5";

    public static Context appContext = null;
}

/*
 * Maps an AdRequest to an ad unit ID string in two steps. getAdId picks a lookup by the request's
 * platform number, and each lookup then switches on the scenario number. Unknown platforms and
 * unlisted scenarios give null, while several lookups return "" for listed scenarios, so null and
 * "" are different results. Platform 15 reads the mutable AdIds fields, so changes there show on
 * the next call; the other lookups return fixed strings.
 */
package com.ralviria.dc.external.ads;

import com.ralviria.dc.internal.request.AdRequest;

public class AdUnitIds {
    public static String getAdId(AdRequest adRequest) {
        final String adId;

        // Example: platform 15 with scenario 48 goes to getIdByCategory and returns
        // AdIds.rewardAdId. Any platform not listed, such as 1, returns null.
        switch (adRequest.platform) {
            case 0:
                adId = getNullId(adRequest);
                break;
            case 15:
                adId = getIdByCategory(adRequest);
                break;
            case 3:
                adId = getEmptyId(adRequest);
                break;
            case 2:
                adId = getFacebookId(adRequest);
                break;
            case 14:
                adId = getPlaceholderId(adRequest);
                break;
            case 11:
                adId = getAdMobId(adRequest);
                break;
            default:
                adId = null;
        }

        return adId;
    }

    private static String getIdByCategory(AdRequest adRequest) {
        String id = null;
        // Scenarios are grouped onto the five AdIds fields. Scenario 5 is absent here, so platform
        // 15 gives null for it, while getFacebookId, getEmptyId and getPlaceholderId give "" for
        // it.
        switch (adRequest.scenario) {
            case 6:
            case 9:
            case 24:
            case 25:
            case 27:
            case 26:
            case 41:
            case 43:
            case 45:
            case 47:
                id = AdIds.splashAdId;
                break;
            case 3:
            case 4:
            case 10:
            case 11:
            case 12:
            case 23:
            case 40:
            case 42:
            case 44:
            case 46:
                id = AdIds.interstitialAdId;
                break;
            case 7:
            case 8:
            case 49:
            case 51:
                id = AdIds.nativeAdId;
                break;
            case 48:
            case 50:
                id = AdIds.rewardAdId;
                break;
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                id = AdIds.videoAdId;
                break;
        }
        return id;
    }

    private static String getNullId(AdRequest adRequest) {
        // Platform 0 yields null for every scenario, the same as an unknown platform.
        return null;
    }

    private static String getFacebookId(AdRequest adRequest) {
        String adId = null;
        // Non-empty strings go only to scenarios 7, 8, 24 to 27, 28 to 32, 49 and 51. Scenarios 3
        // to 6, 9 to 12, 23, 48 and 50 get "". Scenarios 40 to 47 are not listed and get null.
        switch (adRequest.scenario) {

            case 9:
                adId = "";
                break;
            case 8:
                adId = "FB_PLACEMENT_ID_PLACEHOLDER_2";
                break;
            case 7:
            case 24:
            case 25:
            case 26:
            case 27:
            case 49:
            case 51:
                adId = "FB_PLACEMENT_ID_PLACEHOLDER_1";
                break;

            case 6:
                adId = "";
                break;
            case 5:
                adId = "";
                break;
            case 4:
                adId = "";
                break;
            case 3:
            case 10:
            case 11:
            case 12:
            case 23:
            case 48:
            case 50:
                adId = "";
                break;

            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                adId = "FB_PLACEMENT_ID_PLACEHOLDER_3";
                break;
        }

        return adId;
    }

    private static String getEmptyId(AdRequest adRequest) {
        String adId = null;
        // Every listed scenario returns "", so the only visible difference is "" versus null.
        // Scenarios 40 to 51 are not listed and give null.
        switch (adRequest.scenario) {

            case 9:
                adId = "";
                break;
            case 8:
                adId = "";
                break;
            case 7:
            case 24:
            case 25:
            case 26:
            case 27:
                adId = "";
                break;
            case 6:
                adId = "";
                break;
            case 5:
                adId = "";
                break;
            case 4:
                adId = "";
                break;
            case 3:
            case 10:
            case 11:
            case 12:
            case 23:
                adId = "";
                break;

            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                adId = "";
                break;
        }

        return adId;
    }

    private static String getAdMobId(AdRequest adRequest) {
        String adId = null;
        // Every listed scenario gets a non-empty string. Scenario 5 is the only one from 3 to 12
        // missing here, and it returns null.
        switch (adRequest.scenario) {

            case 9:
                adId = "ADMOB_AD_UNIT_ID_PLACEHOLDER_6";
                break;
            case 8:
                adId = "ADMOB_AD_UNIT_ID_PLACEHOLDER_5";
                break;
            case 7:
            case 24:
            case 25:
            case 26:
            case 27:
            case 41:
            case 43:
            case 45:
            case 47:
            case 49:
            case 51:
                adId = "ADMOB_AD_UNIT_ID_PLACEHOLDER_4";
                break;
            case 6:
                adId = "ADMOB_AD_UNIT_ID_PLACEHOLDER_3";
                break;
            case 4:
                adId = "ADMOB_AD_UNIT_ID_PLACEHOLDER_2";
                break;

            case 48:
            case 50:
            case 3:
            case 10:
            case 11:
            case 12:
            case 23:
            case 40:
            case 42:
            case 44:
            case 46:
                adId = "ADMOB_AD_UNIT_ID_PLACEHOLDER_1";
                break;


            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                adId = "ADMOB_AD_UNIT_ID_PLACEHOLDER_7";
                break;


        }

        return adId;
    }

    private static String getPlaceholderId(AdRequest adRequest) {
        String adId = null;
        // Lists the same scenarios as getAdMobId plus scenario 5, but returns "" for each of them.
        switch (adRequest.scenario) {
            case 9:
                adId = "";
                break;
            case 8:
                adId = "";
                break;
            case 7:
            case 24:
            case 25:
            case 26:
            case 27:
            case 41:
            case 43:
            case 45:
            case 47:
            case 49:
            case 51:
                adId = "";
                break;
            case 6:
                adId = "";
                break;
            case 5:
                adId = "";
                break;
            case 4:
                adId = "";
                break;

            case 48:
            case 50:
            case 3:
            case 10:
            case 11:
            case 12:
            case 23:
            case 40:
            case 42:
            case 44:
            case 46:
                adId = "";
                break;

            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                adId = "";
                break;
        }
        return adId;
    }
}

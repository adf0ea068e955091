/*
 * Checks AdUnitIds.getAdId with one platform and scenario pair per branch, each built through
 * adId.
 */
package com.ralviria.dc.external.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralviria.dc.internal.request.AdRequest;

import org.junit.Test;

public class AdUnitIdsTest {
    private static String adId(int platform, int scenario) {
        AdRequest request = new AdRequest();
        request.platform = platform;
        request.scenario = scenario;
        return AdUnitIds.getAdId(request);
    }

    @Test
    public void mapsEachPlatformsBranch() {
        // Platforms 0 and 7 give null, while platforms 3 and 14 give an empty string.
        assertNull(adId(0, 6));
        assertEquals("FB_PLACEMENT_ID_PLACEHOLDER_2", adId(2, 8));
        assertEquals("", adId(3, 9));
        assertEquals("ADMOB_AD_UNIT_ID_PLACEHOLDER_1", adId(11, 48));
        assertEquals("", adId(14, 5));
        // Platform 15 reads the AdIds fields at call time, as the next test shows by reassigning
        // one of them.
        assertEquals(AdIds.rewardAdId, adId(15, 48));
        assertNull(adId(7, 6));
    }

    @Test
    public void platform15ReadsReassignedAdIdsField() {
        String splash = AdIds.splashAdId;
        try {
            AdIds.splashAdId = "reassigned";
            assertEquals("reassigned", adId(15, 6));
        } finally {
            // The static field is restored so that later tests see its first value.
            AdIds.splashAdId = splash;
        }
    }

    @Test
    public void scenarioWithNoCaseGivesNull() {
        assertNull(adId(15, 5));
    }
}

/*
 * Starts UnLockCleanActivity under Robolectric from fresh state, where it stays open. It then
 * checks the per-screen behaviour tied to BaseActivity: portrait orientation, the primary dark
 * status bar colour, the shared open-screen count and the tracking events logged in lifecycle
 * order.
 */
package com.ralviria.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.torletor.chat.apps.gather.social.messenger.out.unlock.UnLockCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void portraitStatusBarOpenCountAndTracking() {
        // Clears earlier log output so that only this run's events are compared.
        ShadowLog.clear();
        // The count is static and shared by every screen, so it is checked relative to its value
        // before the start.
        int open = BaseActivity.openActivityCount;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnLockCleanActivity.class);
        ActivityController<UnLockCleanActivity> controller =
                Robolectric.buildActivity(UnLockCleanActivity.class, intent).setup();
        UnLockCleanActivity activity = controller.get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(activity.getResources().getColor(com.adlib.R.color.colorPrimaryDark),
                activity.getWindow().getStatusBarColor());
        assertEquals(open + 1, BaseActivity.openActivityCount);

        controller.pause().stop();
        assertEquals(open, BaseActivity.openActivityCount);

        String name = UnLockCleanActivity.class.getName();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActivityTracker.TAG)) {
            events.add(item.msg);
        }
        // The five events must appear in exactly this order: three from setup, then two from pause
        // and stop.
        assertEquals(Arrays.asList("create " + name, "resume " + name, "pageStart " + name,
                "pause " + name, "pageEnd " + name), events);
    }
}

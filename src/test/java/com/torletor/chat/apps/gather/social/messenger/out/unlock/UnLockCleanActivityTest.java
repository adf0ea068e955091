/*
 * Starts UnLockCleanActivity under Robolectric and checks its gate. With no recent show time,
 * outer screens enabled and no lock screen, it stays open, shows ad_container and stamps both the
 * show and clean times. If any one of these conditions fails, it finishes at once, has no
 * ad_container and stamps nothing.
 */
package com.torletor.chat.apps.gather.social.messenger.out.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.ralviria.core.AppUtils;
import com.ralviria.dc.external.helper.AdHelper;
import com.torletor.chat.apps.gather.social.messenger.R;
import com.torletor.chat.apps.gather.social.messenger.out.lock.LockStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnLockCleanActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private UnLockCleanActivity start() {
        Intent intent = new Intent(context, UnLockCleanActivity.class);
        // setup drives create, start and resume, so the gate has already run by the time this
        // returns.
        return Robolectric.buildActivity(UnLockCleanActivity.class, intent).setup().get();
    }

    private long lastCleanTime() {
        // Read straight from preferences, since AdHelper has a setter but no getter for the clean
        // time.
        return (Long) AppUtils.getPreference(context, "config", "ad_last_clean_time", Long.class, 0L);
    }

    @Test
    public void showsAdContainerAndStampsBothTimes() {
        // Taken before the start, so both millisecond stamps must be at least this value.
        long before = System.currentTimeMillis();
        UnLockCleanActivity activity = start();

        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.ad_container) instanceof ViewGroup);
        assertTrue(AdHelper.getLastShowTime(context) >= before);
        assertTrue(lastCleanTime() >= before);
    }

    @Test
    public void finishesAtOnceStampingNothing() {
        // A show five seconds ago is recent enough to close the screen.
        long recent = System.currentTimeMillis() - 5000;
        AdHelper.setLastShowTime(context, recent);
        assertFinishedUnstamped(recent);

        // Each later case clears the previous blocker, so only one condition closes the screen at
        // a time.
        AdHelper.setLastShowTime(context, 0L);
        AppUtils.putPreference(context, "config", "outer_disabled", true);
        assertFinishedUnstamped(0L);

        AppUtils.putPreference(context, "config", "outer_disabled", false);
        LockStateHolder.isLockScreenShowing = true;
        // The flag is static and can outlive this test, so it is reset in finally.
        try {
            assertFinishedUnstamped(0L);
        } finally {
            LockStateHolder.isLockScreenShowing = false;
        }
    }

    private void assertFinishedUnstamped(long showTime) {
        UnLockCleanActivity activity = start();
        assertTrue(activity.isFinishing());
        assertNull(activity.findViewById(R.id.ad_container));
        assertEquals(showTime, AdHelper.getLastShowTime(context));
        assertEquals(0L, lastCleanTime());
    }
}

/*
 * Runs the same start as the activity tests but only prints the outcome, so what it prints follows
 * the show time, outer flag and lock flag the gate reads; fresh state leaves the screen open.
 */
package com.torletor.chat.apps.gather.social.messenger.out.unlock;

import android.content.Intent;

import com.torletor.chat.apps.gather.social.messenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start here: Robolectric, as Android's stand-in, starts UnLockCleanActivity with an explicit
 * intent, and this prints what came of it. Run by `mvn test -Dtest=UnLockCleanStart`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UnLockCleanStart {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnLockCleanActivity.class);
        UnLockCleanActivity activity = Robolectric.buildActivity(UnLockCleanActivity.class, intent).setup().get();
        System.out.println("UnLockCleanActivity " + (activity.isFinishing() ? "finished at once" : "stayed open"));
        // The container prints as null when the activity finished without showing it, and
        // otherwise as the view's description.
        System.out.println("It shows ad_container: " + activity.findViewById(R.id.ad_container));
    }
}

/*
 * Activity that shows an ad-container layout only when at least 10 seconds have passed since the
 * last recorded show, outer display is not disabled, and no lock screen is showing. Otherwise it
 * closes at once.
 */
package com.torletor.chat.apps.gather.social.messenger.out.unlock;

import android.os.Bundle;
import android.view.ViewGroup;

import com.torletor.chat.apps.gather.social.messenger.R;
import com.torletor.chat.apps.gather.social.messenger.out.lock.LockStateHolder;
import com.ralviria.core.AdSettings;
import com.ralviria.core.BaseActivity;
import com.ralviria.dc.external.helper.AdHelper;
import com.ralviria.dc.internal.bean.LocationInfoBean;

public class UnLockCleanActivity extends BaseActivity {

    private LocationInfoBean locationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: a last show 4000 ms ago leaves a difference under 10000, so the activity
        // finishes.
        long lastTs = AdHelper.getLastShowTime(getApplicationContext());
        // Shown at most once every 10 seconds, and not while disabled or locked
        if (System.currentTimeMillis() - lastTs < 10 * 1000L ||
                AdSettings.isOuterDisabled(getApplicationContext()) || LockStateHolder.isLockScreenShowing) {
            finish();
            return;
        }
        // Both times are stored before the layout is set, so another attempt within 10 seconds is
        // refused even if this one fails afterwards.
        AdHelper.setLastShowTime(getApplicationContext(),System.currentTimeMillis());
        AdHelper.setLastCleanTime(getApplicationContext(),System.currentTimeMillis());
        setContentView(R.layout.activity_unlock_clean);
        locationBean = new LocationInfoBean(this);
        ViewGroup adContainer = findViewById(R.id.ad_container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

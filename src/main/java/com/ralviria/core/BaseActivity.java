/*
 * Base activity that fixes portrait orientation, tints the status bar, counts started activities
 * in one static counter shared by all subclasses, and reports create, resume and pause events to
 * ActivityTracker.
 */
package com.ralviria.core;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.adlib.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Goes up in onStart and down in onStop, so a value above zero means at least one activity of
     * this kind is started.
     */
    protected static int openActivityCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Subclasses can override getStatusBarColorRes. A resolved color of 0 skips tinting.
        applyStatusBarColor(this.getResources().getColor(getStatusBarColorRes()));

        ActivityTracker.trackCreate(this.getClass());
    }

    @Override
    protected void onStart() {
        super.onStart();
        openActivityCount++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        openActivityCount--;
    }


    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.trackResume(this);
        ActivityTracker.trackPageStart(this.getClass());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.trackPause(this);
        ActivityTracker.trackPageEnd(this.getClass());
    }

    private void applyStatusBarColor(int color) {
        if (color == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = this.getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }


    public int getStatusBarColorRes() {
        return R.color.colorPrimaryDark;
    }
}

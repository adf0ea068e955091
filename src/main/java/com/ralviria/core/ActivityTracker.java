/*
 * Writes screen lifecycle events to the Android log at info level. Each message is an event word,
 * a space and a class's full name. The Activity overloads name the instance's runtime class, and
 * the Class overloads name the class they are given.
 */
package com.ralviria.core;

import android.app.Activity;
import android.util.Log;

/**
 * The app's page-view tracker. A stand-in: no analytics service can be reached here, so each event is
 * written to the Android log under one tag, naming the event and the screen's class.
 */
public class ActivityTracker {
    /**
     * Public so that tests can pick this class's events out of the log by tag; changing it or the
     * message prefixes changes what they read.
     */
    public static final String TAG = "ActivityTracker";

    public static void trackCreate(Class<?> page) {
        Log.i(TAG, "create " + page.getName());
    }

    public static void trackResume(Activity activity) {
        Log.i(TAG, "resume " + activity.getClass().getName());
    }

    public static void trackPageStart(Class<?> page) {
        Log.i(TAG, "pageStart " + page.getName());
    }

    public static void trackPause(Activity activity) {
        Log.i(TAG, "pause " + activity.getClass().getName());
    }

    public static void trackPageEnd(Class<?> page) {
        Log.i(TAG, "pageEnd " + page.getName());
    }
}

/*
 * A plain static flag, false at start, that any code can flip.
 */
package com.torletor.chat.apps.gather.social.messenger.out.lock;

/**
 * Whether the app's lock screen is showing now; outer screens stay closed while it is.
 */
public class LockStateHolder {
    public static boolean isLockScreenShowing = false;
}

/*
 * Keeps nothing: the constructor ignores the Context it is given.
 */
package com.ralviria.dc.internal.bean;

import android.content.Context;

/**
 * The location details of the screen that shows an ad.
 */
public class LocationInfoBean {
    public LocationInfoBean(Context context) {
    }
}

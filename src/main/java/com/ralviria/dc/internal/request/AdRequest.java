/*
 * AdUnitIds.getAdId reads both int fields to pick an ad id.
 */
package com.ralviria.dc.internal.request;

/**
 * An ad request: the ad platform's code and the scenario the ad is shown in.
 */
public class AdRequest {
    public int platform;
    public int scenario;
}

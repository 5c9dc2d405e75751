package com.dradetor.artworkselfieeditor.Commonutils;

/**
 * Ad IDs read by the ad helpers. FB_ keys go to Facebook, AM_ keys to AdMob and startAppKey to
 * StartApp. None are final, so any code can reassign them.
 */
public class AllKeyStore {
    public static String FB_Native_Banner = "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID";
    public static String FB_BANNER_ON_HOME = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String FB_Intertitial_KEY = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_Native_KEY = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

    public static String startAppKey="YOUR_STARTAPP_APP_ID";

    public static String AM_BANNER_ON_HOME="YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String AM_INTERTITIAL="YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String AM_NATIVE="YOUR_ADMOB_NATIVE_AD_UNIT_ID";
}

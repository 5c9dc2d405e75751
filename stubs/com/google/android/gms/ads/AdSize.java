// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves and whose ads come
// from servers that this app cannot reach. A load fails when the ad unit id is null or empty and
// succeeds otherwise; every callback is posted to the main Looper.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize LARGE_BANNER = new AdSize(100);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

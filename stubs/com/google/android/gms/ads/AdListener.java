// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves and whose ads come
// from servers that this app cannot reach. A load fails when the ad unit id is null or empty and
// succeeds otherwise; every callback is posted to the main Looper.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}

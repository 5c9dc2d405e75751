// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves and whose ads come
// from servers that this app cannot reach. A load fails when the ad unit id is null or empty and
// succeeds otherwise; every callback is posted to the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad; show() reports it opened and then closed, as if the user closed it. */
public class InterstitialAd {
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** The listener may be set after this call: it is read when the result is posted. */
    public void loadAd(AdRequest adRequest) {
        final boolean filled = mAdUnitId != null && !mAdUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = filled;
            if (filled) {
                mAdListener.onAdLoaded();
            } else {
                mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mAdListener.onAdOpened();
            mAdListener.onAdClosed();
        });
    }
}

// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad; show() reports it displayed and then closed, as if the user closed it. */
public class InterstitialAd implements Ad {
    private final String mPlacementId;
    private InterstitialAdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        final boolean filled = mPlacementId != null && !mPlacementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = filled;
            if (filled) {
                mAdListener.onAdLoaded(this);
            } else {
                mAdListener.onError(this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mAdListener.onInterstitialDisplayed(this);
            mAdListener.onInterstitialDismissed(this);
        });
    }
}

// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** What native ads and native banner ads share: their load, which banners use too. */
public abstract class NativeAdBase implements Ad {
    private final String mPlacementId;
    private NativeAdListener mAdListener;
    /** Set when a load succeeds; NativeBannerAdView draws only a loaded ad. */
    boolean mLoaded;

    NativeAdBase(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        load(this, mPlacementId, mAdListener);
    }

    /** Posts the outcome of a load: loaded when the placement id is set, an error otherwise. */
    static void load(Ad ad, String placementId, AdListener adListener) {
        final boolean filled = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                if (ad instanceof NativeAdBase) {
                    ((NativeAdBase) ad).mLoaded = true;
                }
                adListener.onAdLoaded(ad);
            } else {
                adListener.onError(ad, new AdError());
            }
        });
    }
}

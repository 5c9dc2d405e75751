// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves and whose ads come
// from servers that this app cannot reach. A load fails when the ad unit id is null or empty and
// succeeds otherwise; every callback is posted to the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** A banner; once loaded it shows as a green strip with the word "Ad". */
public class AdView extends TextView {
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1E7E34);
    }

    public void setAdSize(AdSize adSize) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.height * getResources().getDisplayMetrics().density)));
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
            if (filled) {
                mAdListener.onAdLoaded();
            } else {
                mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }
}

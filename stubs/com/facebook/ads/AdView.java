// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** A banner; once loaded it shows as a blue strip with the word "Ad". */
public class AdView extends TextView implements Ad {
    private String mPlacementId;
    private AdListener mAdListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        this(context, adSize.height);
        mPlacementId = placementId;
    }

    /** The view that the native ad renderers hand out. */
    AdView(Context context, int heightDp) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF3B5998);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        NativeAdBase.load(this, mPlacementId, mAdListener);
    }
}

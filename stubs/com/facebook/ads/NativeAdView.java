// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /** A loaded native ad as a 300dp tall view. */
    public static View render(Context context, NativeAd nativeAd) {
        return new AdView(context, 300);
    }
}

// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /** A loaded native banner ad as a view of the type's height; one not loaded can't be drawn. */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        if (!nativeBannerAd.mLoaded) {
            throw new IllegalStateException("The native banner ad has not loaded");
        }
        return new AdView(context, type.height);
    }
}

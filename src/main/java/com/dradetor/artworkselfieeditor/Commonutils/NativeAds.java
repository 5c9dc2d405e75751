package com.dradetor.artworkselfieeditor.Commonutils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Facebook native ad for the home screen and the exit dialogs. There is no fallback: on an error
 * the container stays as it was.
 */
public class NativeAds {

    public static void FaceBookNativeAd(final Context context, final RelativeLayout mNativeContainer) {
        // A local, not a static field, so each listener renders the ad it was set on.
        final NativeAd nativeAd = new NativeAd(context, AllKeyStore.FB_Native_KEY);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError e) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeAdView.render(context, nativeAd);
                mNativeContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}

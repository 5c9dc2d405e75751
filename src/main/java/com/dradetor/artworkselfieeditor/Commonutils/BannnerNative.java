/*
 * Loads a Facebook native banner and renders it at the 120 height type into the given container.
 * If Facebook reports an error, it falls back to an AdMob LARGE_BANNER. If AdMob also fails, the
 * container is only cleared and is left empty. Unlike BannerAds, nothing here catches exceptions,
 * so a failure while building either ad reaches the caller.
 */
package com.dradetor.artworkselfieeditor.Commonutils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannnerNative {
    public static NativeBannerAd nativeBannerAd;
    public static AdView LAdView;

    public static void NativeBanner(final Context context, final RelativeLayout mNativeBannerContainer) {

        // This is a static field, so onAdLoaded renders its Ad argument: a second call before the
        // first load finishes replaces the field.
        nativeBannerAd = new NativeBannerAd(context, AllKeyStore.FB_Native_Banner);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError e) {
                displayAdmobLargeBanner(context, mNativeBannerContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The view is rendered from the callback's own ad argument rather than the static
                // field, so each load renders the ad it received.
                View adView=NativeBannerAdView.render(context, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_120);
                Log.e("Native Ad", "Loaded");
                // As in BannerAds, the Facebook view is appended without clearing the container.
                mNativeBannerContainer.addView(adView);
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
        nativeBannerAd.loadAd();
    }




    private static void displayAdmobLargeBanner(final Context context, final RelativeLayout mNativeBannerContainer) {
        LAdView = new AdView(context);
        // LAdView is static and a second call replaces it, so the listener adds its own view.
        final AdView adView = LAdView;
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AllKeyStore.AM_BANNER_ON_HOME)
                .build();
        LAdView.setAdSize(AdSize.LARGE_BANNER);
        // This uses the same AdMob unit ID as the home banner in BannerAds, only at a larger size.
        LAdView.setAdUnitId(AllKeyStore.AM_BANNER_ON_HOME);
        LAdView.loadAd(adRequest);
        LAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mNativeBannerContainer.removeAllViews();

                mNativeBannerContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // There is no further tier, so after this failure the container stays empty.
                mNativeBannerContainer.removeAllViews();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }
}

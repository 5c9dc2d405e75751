/*
 * Puts one banner into the given container through a fallback chain. A Facebook banner is tried
 * first, then an AdMob banner if Facebook reports an error, and then a StartApp banner if AdMob
 * fails to load. Each step runs only from the previous network's failure callback. An exception
 * thrown while the Facebook view is built or loaded is swallowed, so the container is left
 * unchanged.
 */
package com.dradetor.artworkselfieeditor.Commonutils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class BannerAds {
    public static AdView LAdView;

    public static void Banner(Context context, RelativeLayout BannerContainer) {
        try {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, AllKeyStore.FB_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError e) {
                    // The Facebook view is dropped here and AdMob takes over for the same
                    // container.
                    displayAdmobBanner(context, BannerContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The view is added without clearing the container first, unlike the AdMob
                    // callbacks below.
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            adView.loadAd();
        } catch (Exception e) {
        }
    }


    private static void displayAdmobBanner(final Context context, final RelativeLayout mBannerContainer) {
        // LAdView is static, so each fallback call replaces the AdMob view that was referenced
        // before; the listener adds its own view.
        LAdView = new AdView(context);
        final AdView adView = LAdView;
        AdRequest adRequest = new AdRequest.Builder().build();
        LAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        LAdView.setAdUnitId(AllKeyStore.AM_BANNER_ON_HOME);
        LAdView.loadAd(adRequest);
        LAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing the container first leaves only this view in it, even if something was
                // added earlier.
                mBannerContainer.removeAllViews();

                mBannerContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mBannerContainer.removeAllViews();
                // This is the last tier. The StartApp banner gets no listener, so nothing runs
                // after it.
                mBannerContainer.addView(new Banner(context));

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

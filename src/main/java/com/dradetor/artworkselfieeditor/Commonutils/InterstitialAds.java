/*
 * Runs one interstitial cycle through static state that all of its listeners share. A load starts
 * with Facebook; a Facebook error moves it to AdMob, and an AdMob failure moves it to StartApp.
 * ShowAd records the context, source and destination, then shows whichever network is ready. When
 * the shown ad closes (Facebook dismissed, AdMob closed or StartApp hidden), the destination
 * activity starts and a fresh Facebook load begins. mContext must be set by RequestAd or ShowAd
 * before any load, because every ad object is built with it.
 */
package com.dradetor.artworkselfieeditor.Commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class InterstitialAds {
    public static com.facebook.ads.InterstitialAd FbInterstitialAd;
    public static InterstitialAd AmInterstitialAd;
    public static StartAppAd startAppAd;
    /**
     * Set while a load chain is outstanding. RequestAd checks it so that it does not start a
     * second chain.
     */
    public static boolean AdRequestFlag;
    /**
     * True while a load chain runs; cleared when an ad arrives or is shown, or StartApp fails to
     * receive one.
     */
    public static boolean AdLoadingFlag;

    public static Activity source;
    public static Class destination;
    public static Context mContext;

    /**
     * Only the first call starts a chain. Later calls just update mContext until an ad is shown or
     * StartApp fails.
     */
    public static void RequestAd(Context context) {
        mContext = context;
        if (!AdRequestFlag) {
            AdRequestFlag = true;
            AdLoadingFlag = true;
            loadFbInterstitialAd();
        }

    }

    // Shows the first ready ad (Facebook, then AdMob, then StartApp); closing it opens dest.
    public static void ShowAd(Context context, Activity source_activity, Class dest, String failText) {
        // These fields are stored for the close listeners, which run later and navigate with them.
        mContext = context;
        source = source_activity;
        destination = dest;

        // With no outstanding request nothing is shown: dest opens at once and a fresh load
        // starts.
        if (AdRequestFlag) {
            // If no network has a ready ad, no branch runs and this call does not start dest. If a
            // network's object is still null because its load never began, the null throws here
            // and is caught.
            try {
                if (FbInterstitialAd.isAdLoaded()) {
                    FbInterstitialAd.show();
                    AdRequestFlag = false;
                    AdLoadingFlag = false;
                    Fail = failText;
                } else if (AmInterstitialAd.isLoaded()) {
                    AmInterstitialAd.show();
                    AdRequestFlag = false;
                    AdLoadingFlag = false;
                    Fail = failText;
                } else {
                    // StartApp is checked only after Facebook and AdMob, so its ad is shown only
                    // when neither of them is ready.
                    if (startAppAd.isReady()) {
                        AdRequestFlag = false;
                        AdLoadingFlag = false;
                        Fail = failText;
                        StartAppShowAds();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Fail must be set before changeActivity, because changeActivity reads it.
            Fail = failText;
            AdRequestFlag = true;
            AdLoadingFlag = true;
            changeActivity(source, destination);
            // The new load starts after navigation, so the next ShowAd can find a ready ad.
            loadFbInterstitialAd();
        }
    }

    /**
     * A new Facebook ad object replaces the old one on every load. ShowAd always checks the
     * current object.
     */
    public static void loadFbInterstitialAd() {
        FbInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, AllKeyStore.FB_Intertitial_KEY);
        FbInterstitialAd.setAdListener(new FbInterstitialListener());
        FbInterstitialAd.loadAd();
    }

    private static void displayAdmobInter() {
        try {
            // If construction throws, AmInterstitialAd keeps its previous value, and any failure
            // in the next block is swallowed.
            AmInterstitialAd = new InterstitialAd(mContext);
            AmInterstitialAd.setAdUnitId(AllKeyStore.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            AmInterstitialAd.loadAd(adRequest);
            AmInterstitialAd.setAdListener(new AmAdListener());
        } catch (Exception e) {
        }
    }

    static class AmAdListener extends AdListener {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            AdRequestFlag = true;
            AdLoadingFlag = true;
            // This is the same reset as the Facebook and StartApp close callbacks: flags back on,
            // navigate, then restart the chain from Facebook.
            changeActivity(source, destination);
            loadFbInterstitialAd();
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            try {
                // StartApp is the third and last tier of the chain.
                StartAppLoadAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Admob", "Ad failed to load");
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Only AdLoadingFlag drops. AdRequestFlag stays true, so the next ShowAd can show this
            // ad.
            AdLoadingFlag = false;
            Log.e("AM", "Ad Loaded successfully");
        }
    }

    static class FbInterstitialListener implements InterstitialAdListener {
        @Override
        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            AdRequestFlag = true;
            AdLoadingFlag = true;
            changeActivity(source, destination);
            loadFbInterstitialAd();
        }

        @Override
        public void onError(com.facebook.ads.Ad ad, AdError error) {
            Log.e("Facebook", "Ad failed to load");
            // AdMob is the second tier; it is reached only through a Facebook error.
            displayAdmobInter();
        }

        @Override
        public void onAdLoaded(com.facebook.ads.Ad ad) {
            AdLoadingFlag = false;
            Log.e("Facebook", "Ad Loaded successfully");
        }

        @Override
        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onAdClicked(com.facebook.ads.Ad ad) {
        }

        @Override
        public void onLoggingImpression(com.facebook.ads.Ad ad) {
        }
    }

    /**
     * Fail must be non-null here. ShowAd sets it on every path that can show an ad and so reach
     * this method.
     */
    private static void changeActivity(Activity source, Class dest) {
        mContext.startActivity(new Intent(source, dest));
        if (Fail.equalsIgnoreCase("Fail")) {
        }
    }

    public static String Fail;


    private static void StartAppLoadAds() {
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new StartAppEventListener());
    }

    public static void StartAppShowAds() {
        // ShowAd calls this only after startAppAd.isReady() returns true.
        startAppAd.showAd(new StartAppDisplayListener());
    }

    static class StartAppDisplayListener implements AdDisplayListener {

        @Override
        public void adHidden(Ad ad) {
            Log.e("Start", "adHidden");
            AdRequestFlag = true;
            AdLoadingFlag = true;
            changeActivity(source, destination);
            loadFbInterstitialAd();
        }

        @Override
        public void adDisplayed(Ad ad) {
            Log.e("Start", "adDisplayed");
        }

        @Override
        public void adClicked(Ad ad) {
            Log.e("Start", "adClicked");
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            Log.e("Start", "adNotDisplayed");
        }
    }

    static class StartAppEventListener implements AdEventListener {

        @Override
        public void onReceiveAd(Ad ad) {
            // AdRequestFlag stays true, so the next ShowAd can show this ad.
            AdLoadingFlag = false;
            Log.e("Start", "onReceiveAd");
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // Clearing AdRequestFlag sends the next ShowAd to its else branch. For example, after
            // all three networks fail, ShowAd opens dest at once and starts a new Facebook load.
            AdRequestFlag = false;
            AdLoadingFlag = false;
            Log.e("Start", "onFailedToReceiveAd");
        }
    }
}

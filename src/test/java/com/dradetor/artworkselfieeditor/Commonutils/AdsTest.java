/*
 * Robolectric tests for the ad fallbacks. Each test blanks key fields in AllKeyStore to make a
 * network's request fail, then checks which ad view class lands in a container, or which
 * interstitial ends up loaded. The keys are static and can be changed, so setUp copies them and
 * tearDown writes them back, which keeps blanked keys from reaching later tests. The order of the
 * saved array must match the order of the restores.
 */
package com.dradetor.artworkselfieeditor.Commonutils;

import static com.dradetor.artworkselfieeditor.Screens.click;
import static com.dradetor.artworkselfieeditor.Screens.idle;
import static com.dradetor.artworkselfieeditor.Screens.nextScreen;
import static com.dradetor.artworkselfieeditor.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dradetor.artworkselfieeditor.Activity.MainActivity;
import com.dradetor.artworkselfieeditor.R;
import com.dradetor.artworkselfieeditor.Screens;
import com.dradetor.artworkselfieeditor.ThankYouScreen.SkipActivity;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which network fills each container, and which one serves the interstitial, as ids go empty. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private String[] mKeys;

    @Before
    public void setUp() {
        // Called before each test, and again between the two halves of the interstitial test.
        Screens.noAdPending();
        mKeys = new String[]{AllKeyStore.FB_BANNER_ON_HOME, AllKeyStore.FB_Native_Banner, AllKeyStore.FB_Native_KEY,
                AllKeyStore.FB_Intertitial_KEY, AllKeyStore.AM_BANNER_ON_HOME, AllKeyStore.AM_INTERTITIAL};
    }

    @After
    public void tearDown() {
        AllKeyStore.FB_BANNER_ON_HOME = mKeys[0];
        AllKeyStore.FB_Native_Banner = mKeys[1];
        AllKeyStore.FB_Native_KEY = mKeys[2];
        AllKeyStore.FB_Intertitial_KEY = mKeys[3];
        AllKeyStore.AM_BANNER_ON_HOME = mKeys[4];
        AllKeyStore.AM_INTERTITIAL = mKeys[5];
    }

    @Test
    public void bannerFallsBackFromFacebookToAdmobToStartApp() {
        // Each open builds a new MainActivity, so every step sees the keys as set just before it.
        // The container must hold one ad, from the first network whose key is not blank.
        assertEquals(com.facebook.ads.AdView.class, onlyAd(open(MainActivity.class), R.id.banner_container).getClass());

        AllKeyStore.FB_BANNER_ON_HOME = "";
        assertEquals(com.google.android.gms.ads.AdView.class, onlyAd(open(MainActivity.class), R.id.banner_container).getClass());

        AllKeyStore.AM_BANNER_ON_HOME = "";
        assertEquals(Banner.class, onlyAd(open(MainActivity.class), R.id.banner_container).getClass());
    }

    /** The native banner has no StartApp step, and the native ad no fallback at all. */
    @Test
    public void nativeBannerFallsBackToAdmobOnlyAndNativeAdStaysEmptyOnError() {
        assertEquals(com.facebook.ads.AdView.class, onlyAd(open(SkipActivity.class), R.id.native_banner).getClass());

        AllKeyStore.FB_Native_Banner = "";
        assertEquals(com.google.android.gms.ads.AdView.class, onlyAd(open(SkipActivity.class), R.id.native_banner).getClass());

        // FB_Native_Banner is still blank from above, so the native banner falls to AdMob.
        // Blanking the home banner id then leaves it empty, because it has no further step.
        AllKeyStore.AM_BANNER_ON_HOME = "";
        assertEquals(0, ((ViewGroup) open(SkipActivity.class).findViewById(R.id.native_banner)).getChildCount());

        AllKeyStore.FB_Native_KEY = "";
        // With the native key blank, the native ad's onError does nothing, so the home container
        // stays empty.
        assertEquals(0, ((ViewGroup) open(MainActivity.class).findViewById(R.id.Native_container)).getChildCount());
    }

    /** Two screens asking at once, before either ad has loaded, each get their own ad. */
    @Test
    public void bannersAskedForTogetherEachFillTheirOwnContainer() {
        SkipActivity activity = open(SkipActivity.class);
        RelativeLayout[] containers = new RelativeLayout[6];
        for (int i = 0; i < containers.length; i++) {
            containers[i] = new RelativeLayout(activity);
        }
        // All six requests go out before idle lets any load finish. Two use the native banner, two
        // fall back from it to AdMob, and two fall back from the Facebook banner to AdMob.
        BannnerNative.NativeBanner(activity, containers[0]);
        BannnerNative.NativeBanner(activity, containers[1]);
        AllKeyStore.FB_Native_Banner = "";
        AllKeyStore.FB_BANNER_ON_HOME = "";
        BannnerNative.NativeBanner(activity, containers[2]);
        BannnerNative.NativeBanner(activity, containers[3]);
        BannerAds.Banner(activity, containers[4]);
        BannerAds.Banner(activity, containers[5]);
        idle();

        // Exactly one child in each container shows that no ad landed in another request's
        // container and none went missing.
        for (RelativeLayout container : containers) {
            assertEquals(1, container.getChildCount());
        }
    }

    @Test
    public void interstitialFallsBackToAdmobThenToStartApp() {
        // With the Facebook id blank, the skip button must wait for the AdMob interstitial.
        AllKeyStore.FB_Intertitial_KEY = "";
        skipShowsTheInterstitialThenOpensHome();
        assertFalse(InterstitialAds.FbInterstitialAd.isAdLoaded());
        assertTrue(InterstitialAds.AmInterstitialAd.isLoaded());

        Screens.noAdPending();
        AllKeyStore.AM_INTERTITIAL = "";
        skipShowsTheInterstitialThenOpensHome();
        assertFalse(InterstitialAds.AmInterstitialAd.isLoaded());
        assertTrue(InterstitialAds.startAppAd.isReady());
    }

    private static void skipShowsTheInterstitialThenOpensHome() {
        SkipActivity activity = open(SkipActivity.class);
        click(activity, R.id.btnskip);
        // No screen opens at the click, only after idle, which shows that navigation waits for the
        // interstitial.
        assertNull(nextScreen(activity));
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    /**
     * Fails unless the container holds exactly one view, then returns that view for the class
     * check.
     */
    private static View onlyAd(Activity activity, int container) {
        ViewGroup ads = activity.findViewById(container);
        assertEquals(1, ads.getChildCount());
        return ads.getChildAt(0);
    }
}

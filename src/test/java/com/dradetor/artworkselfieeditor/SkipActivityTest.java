/*
 * Robolectric tests drive the skip screen as a user would, through the Screens helpers: open it,
 * click views or grid items, run work posted to the main looper, then read the next started
 * intent. The interstitial flags are static, so each test clears them first. The tests cover the
 * permission request, the ad slots, the twelve-entry app grid, store links, leaving to the home
 * screen under three ad conditions, and the outcomes of the rating dialog.
 */
package com.dradetor.artworkselfieeditor;

import static com.dradetor.artworkselfieeditor.Screens.click;
import static com.dradetor.artworkselfieeditor.Screens.idle;
import static com.dradetor.artworkselfieeditor.Screens.next;
import static com.dradetor.artworkselfieeditor.Screens.nextScreen;
import static com.dradetor.artworkselfieeditor.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dradetor.artworkselfieeditor.Activity.MainActivity;
import com.dradetor.artworkselfieeditor.Commonutils.InterstitialAds;
import com.dradetor.artworkselfieeditor.ThankYouScreen.SkipActivity;
import com.dradetor.artworkselfieeditor.ThankYouScreen.ThankYou;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SkipActivityTest {

    @Before
    public void setUp() {
        // A flag left true by an earlier test would send the skip click down its immediate branch
        // and break the timing checked below.
        Screens.noAdPending();
    }

    @Test
    public void opensWithPermissionRequestAdsAndTwelveNamedApps() {
        SkipActivity activity = open(SkipActivity.class);

        // containsAll lets the request hold extra permissions, in any order, and still pass.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)));
        // Each ad slot must hold exactly one child once setup has run its posted work.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner)).getChildCount());
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(12, grid.getAdapter().getCount());
        // Position 11 is the last of the twelve entries; a null convertView makes the adapter
        // build a fresh row.
        View last = grid.getAdapter().getView(11, null, grid);
        assertEquals("Area Calculator", ((TextView) last.findViewById(R.id.appname)).getText().toString());
        assertNotNull(((ImageView) last.findViewById(R.id.appicon)).getDrawable());
    }

    @Test
    public void openingAGridScreenTwiceRefillsItsList() {
        // Opening each grid screen twice checks that a second onCreate does not append to allApps,
        // a static list: it must still hold 12 entries, not 24.
        open(SkipActivity.class);
        open(SkipActivity.class);
        open(ThankYou.class);
        open(ThankYou.class);

        assertEquals(12, SkipActivity.allApps.size());
        assertEquals(12, ThankYou.allApps.size());
    }

    @Test
    public void tappingAPromotedAppOpensItsMarketPage() {
        SkipActivity activity = open(SkipActivity.class);

        ((GridView) activity.findViewById(R.id.gridview)).performItemClick(null, 3, 3);

        // Grid position 3 is the entry whose market link names this package.
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.dradetor.callernamelocation", intent.getDataString());
    }

    @Test
    public void skipOpensHomeAfterTheInterstitialOrStraightAway() {
        SkipActivity activity = open(SkipActivity.class);

        click(activity, R.id.btnskip);
        // Home is not started during the click itself; it waits on work posted to the main looper.
        assertNull(nextScreen(activity));
        idle();
        // After idle() the posted work has run, and home is the next screen.
        assertEquals(MainActivity.class.getName(), nextScreen(activity));

        // With a load already in progress, the click starts home at once, with no idle() needed.
        InterstitialAds.AdLoadingFlag = true;
        click(activity, R.id.btnskip);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));

        InterstitialAds.AdLoadingFlag = false;
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network gives the third case: home again starts straight from the
        // click.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(activity, R.id.btnskip);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        SkipActivity activity = open(SkipActivity.class);

        click(activity, R.id.btnmoreapp);

        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Dradetor+Technology", intent.getDataString());
    }

    @Test
    public void rateUsOpensTheStorePageFromThreeStarsAndThanksBelow() {
        SkipActivity activity = open(SkipActivity.class);

        // Two stars falls below the threshold, so it only thanks the user with a toast.
        Dialog dialog = rate(activity, 2);
        assertEquals("Thank You..", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        assertFalse(dialog.isShowing());

        // Three stars is the lowest rating that opens this app's store page.
        dialog = rate(activity, 3);
        assertEquals("https://play.google.com/store/apps/details?id=com.dradetor.artworkselfieeditor",
                next(activity).getDataString());
        assertFalse(dialog.isShowing());

        click(activity, R.id.btnrateus);
        dialog = ShadowDialog.getLatestDialog();
        // Later closes the dialog and starts nothing.
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next(activity));
    }

    /**
     * Opens the rating dialog, takes the most recently shown dialog, sets the stars and presses
     * OK; it returns the dialog so the caller can check that it closed.
     */
    private static Dialog rate(SkipActivity activity, int stars) {
        click(activity, R.id.btnrateus);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.ok).performClick();
        return dialog;
    }
}

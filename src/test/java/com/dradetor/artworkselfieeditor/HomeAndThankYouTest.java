/*
 * Robolectric tests for the home screen and the thank-you screen. They cover the ads each screen
 * fills, the store Intents its buttons and grid start, and the exit dialogs shown on back or
 * close. Each test opens a fresh activity and calls idle where ads or dialogs must finish loading
 * before a check. The back and close paths both need a dialog whose native ad container holds one
 * view.
 */
package com.dradetor.artworkselfieeditor;

import static com.dradetor.artworkselfieeditor.Screens.click;
import static com.dradetor.artworkselfieeditor.Screens.idle;
import static com.dradetor.artworkselfieeditor.Screens.next;
import static com.dradetor.artworkselfieeditor.Screens.nextScreen;
import static com.dradetor.artworkselfieeditor.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dradetor.artworkselfieeditor.Activity.MainActivity;
import com.dradetor.artworkselfieeditor.Activity.StartActivity;
import com.dradetor.artworkselfieeditor.ThankYouScreen.ThankYou;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeAndThankYouTest {

    @Before
    public void setUp() {
        Screens.noAdPending();
    }

    @Test
    public void homeShowsItsAdsAndMoreOpensTheDevelopersStorePage() {
        MainActivity activity = open(MainActivity.class);

        // One child in each container shows that both the banner and the native ad loaded.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.Native_container)).getChildCount());
        click(activity, R.id.more);
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // More opens the developer's store page as a VIEW Intent with exactly this Uri.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", intent.getDataString());
    }

    /** With no request out, Start opens at once and loads an ad; once loaded, it is shown and then closed. */
    @Test
    public void startLoadsAnInterstitialThenShowsItBeforeStartActivity() {
        MainActivity activity = open(MainActivity.class);

        click(activity, R.id.start);
        // The first Start has no ad ready, so it opens StartActivity at once. idle then lets the
        // load finish without opening anything more.
        assertEquals(StartActivity.class.getName(), nextScreen(activity));
        idle();
        assertNull(nextScreen(activity));

        click(activity, R.id.start);
        // Now an ad is loaded, so the click shows it, and StartActivity waits until idle closes
        // the ad.
        assertNull(nextScreen(activity));
        idle();
        assertEquals(StartActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void backAsksWithANativeAdThenNoStaysAndYesOpensThankYou() {
        MainActivity activity = open(MainActivity.class);

        Dialog dialog = exitDialog(activity);
        // No dismisses the dialog and starts nothing.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next(activity));

        exitDialog(activity).findViewById(R.id.btnPositive).performClick();
        assertEquals(ThankYou.class.getName(), nextScreen(activity));
    }

    private static Dialog exitDialog(MainActivity activity) {
        // Back does not leave the screen. It shows a dialog, and idle must run before the dialog's
        // native ad fills.
        activity.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.exit_dialog_ads)).getChildCount());
        return dialog;
    }

    @Test
    public void thankYouListsThisAppFourthOpensMarketPagesAndIgnoresBack() {
        ThankYou activity = open(ThankYou.class);
        GridView grid = activity.findViewById(R.id.gridview);

        // The grid lists twelve apps. Index 3, the fourth, is this app, and a tap on it opens its
        // market page by package name.
        assertEquals(12, grid.getAdapter().getCount());
        TextView fourth = grid.getAdapter().getView(3, null, grid).findViewById(R.id.appname);
        assertEquals("Artwork Selfie Photo Editor", fourth.getText().toString());
        grid.performItemClick(null, 3, 3);
        assertEquals("market://details?id=com.dradetor.artworkselfieeditor", next(activity).getDataString());
        // Back is ignored on this screen, so the activity must not be finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeAsksToQuitWithANativeAdAndCancelStays() {
        ThankYou activity = open(ThankYou.class);

        click(activity, R.id.close);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.exit_dialog_ads)).getChildCount());
        // Cancel closes the dialog and keeps the thank-you screen open.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}

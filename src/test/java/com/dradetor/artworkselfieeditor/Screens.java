package com.dradetor.artworkselfieeditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dradetor.artworkselfieeditor.Commonutils.InterstitialAds;

import org.robolectric.Robolectric;

/** What the tests do as a user would: open a screen, click, let posted work run, see what opened. */
public final class Screens {
    private Screens() {
    }

    /** Opens the screen; what it starts while opening (a permission request) is set aside. */
    public static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the next screen started, or null when none was. */
    public static String nextScreen(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The interstitial flags live in static fields; each test starts with no request out. */
    public static void noAdPending() {
        InterstitialAds.AdRequestFlag = false;
        InterstitialAds.AdLoadingFlag = false;
    }
}

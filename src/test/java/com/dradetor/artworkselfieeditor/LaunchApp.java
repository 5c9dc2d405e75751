/*
 * The launch Intent comes from the PackageManager, and its class name is loaded and checked to be
 * an Activity. setup drives that activity through creation to a resumed, visible state, and idling
 * the main looper runs work posted during startup. After that the decor view is walked for text
 * and drawn into a bitmap the same size as the window.
 */
package com.dradetor.artworkselfieeditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: resolves the launcher activity through the
 * PackageManager as a launcher does, starts it, prints the text of every visible view and writes
 * a screenshot of its window to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Without this idle, work posted during startup would not have run, and the print and
        // screenshot could show an unfinished screen.
        shadowOf(getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName() + ". On screen:");
        print(window);
        // The window must have a non-zero size after layout, since createBitmap rejects a zero
        // width or height.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launcher.png");
    }

    private static void print(View view) {
        // A view that is not shown, or has no visible area, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Robolectric tests that drive the photo screens through their buttons and check the shared Data
 * fields, the Intents each screen starts and the files written under the public Pictures folder.
 * next returns the Intent a screen started, or null when there is none, and nextScreen returns
 * that Intent's class name. idle is called where queued work must finish before a check. Data is
 * static, so each test sets the fields a screen reads before opening that screen. The saving tests
 * look in the same folder that Album lists.
 */
package com.dradetor.artworkselfieeditor.Activity;

import static com.dradetor.artworkselfieeditor.Screens.click;
import static com.dradetor.artworkselfieeditor.Screens.idle;
import static com.dradetor.artworkselfieeditor.Screens.next;
import static com.dradetor.artworkselfieeditor.Screens.nextScreen;
import static com.dradetor.artworkselfieeditor.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import com.dradetor.artworkselfieeditor.Comman.Data;
import com.dradetor.artworkselfieeditor.R;
import com.dradetor.artworkselfieeditor.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** From picking a photo to editing, saving, sharing and the album. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {
    /**
     * The folder that saving writes to and Album reads. setUp does not create it, so saved()
     * treats a missing folder as empty.
     */
    private File mFolder;

    @Before
    public void setUp() {
        Screens.noAdPending();
        mFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ArtWork Selfie");
    }

    @Test
    public void aPickedOrTakenPhotoOpensTheEditorAndACancelledPickStays() throws Exception {
        StartActivity activity = open(StartActivity.class);

        // A cancelled pick must start no screen, so next stays null.
        Intent pick = request(activity, R.id.gallery, Intent.ACTION_PICK);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(next(activity));

        // The photo is a real JPEG in the cache directory, reached through a file Uri, so the
        // gallery branch opens it through the ContentResolver.
        File photo = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), Color.RED);
        pick = request(activity, R.id.gallery, Intent.ACTION_PICK);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(EditActivity.class.getName(), nextScreen(activity));
        assertEquals(Uri.fromFile(photo), Data.mainUri);
        // A fresh EditActivity reads Data.mBitmap when it is created. Red is checked as above 200
        // rather than equal to 255, because JPEG compression shifts the colour slightly.
        EditActivity edit = open(EditActivity.class);
        assertTrue(Color.red(shown(edit, R.id.editimage).getPixel(5, 5)) > 200);

        Bitmap taken = solid(Color.GREEN);
        Intent capture = request(activity, R.id.camera, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera extra carries the bitmap itself, and assertSame shows that it is stored as is
        // rather than decoded again.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        assertEquals(EditActivity.class.getName(), nextScreen(activity));
        assertSame(taken, Data.mBitmap);
    }

    @Test
    public void albumButtonOpensTheAlbum() {
        StartActivity activity = open(StartActivity.class);

        click(activity, R.id.album);

        assertEquals(Album.class.getName(), nextScreen(activity));
    }

    @Test
    public void theEffectTurnsThePhotoGreyAndDoneSharesIt() {
        // After the effect, solid red (luminance about 54) becomes about 121 in every channel. The
        // test only checks that the three channels match.
        Data.mBitmap = solid(Color.RED);
        EditActivity edit = open(EditActivity.class);

        click(edit, R.id.effect);
        int pixel = shown(edit, R.id.editimage).getPixel(5, 5);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
        // Done reads the view's bitmap, which after the effect is the filtered copy, so the three
        // references checked below are one object.
        click(edit, R.id.done);

        assertEquals(ShareImageActivity.class.getName(), nextScreen(edit));
        assertSame(Data.mFilterBitmap, Data.FinalBitmap);
        assertSame(Data.FinalBitmap, shown(open(ShareImageActivity.class), R.id.shareimageview));
    }

    @Test
    public void saveWritesAJpegAndAMediaStoreEntryOnlyOnYes() {
        Data.FinalBitmap = solid(Color.BLUE);
        ShareImageActivity activity = open(ShareImageActivity.class);

        // The no answer comes first. Nothing may be written and no Uri kept, so the single file
        // counted later comes from the yes.
        answerSave(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, saved().length);
        assertNull(activity.mshreImage);

        answerSave(activity, DialogInterface.BUTTON_POSITIVE);
        File[] files = saved();
        assertEquals(1, files.length);
        // The digits in the name are matched by a pattern, not by a fixed value.
        assertTrue(files[0].getName().matches("Image-\\d+\\.jpg"));
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
        // A content scheme shows that the file was also entered in MediaStore, not only written to
        // disk.
        assertEquals("content", activity.mshreImage.getScheme());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this save posting the test's first notification.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Image Saved Sucessfully ! ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The first share saves the picture; later shares reuse its MediaStore Uri. */
    @Test
    public void eachShareGoesToItsAppWithOneCachedUriAndAMissingAppToasts() {
        Data.FinalBitmap = solid(Color.BLUE);
        ShareImageActivity activity = open(ShareImageActivity.class);
        int[] targets = {R.id.whatshapp, R.id.facebook, R.id.instgram, R.id.gmail};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.google.android.gm"};

        for (int i = 0; i < targets.length; i++) {
            // Each target must send to its own package with the same stored Uri. The single file
            // after the loop shows that only the first share saved.
            click(activity, targets[i]);
            Intent intent = next(activity);
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals("image/jpeg", intent.getType());
            assertEquals(packages[i], intent.getPackage());
            assertEquals(activity.mshreImage, intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertEquals("content", activity.mshreImage.getScheme());
        assertEquals(1, saved().length);

        // With activity checking on, Robolectric throws ActivityNotFoundException for an Intent
        // that no activity handles, and the share screen reports it in a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.whatshapp);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
    }

    /** A MediaStore insert that fails leaves no Uri to share, and the next share tries it again. */
    @Test
    public void aFailedMediaStoreInsertIsTriedAgainOnTheNextShare() {
        Data.FinalBitmap = solid(Color.BLUE);
        ShareImageActivity activity = open(ShareImageActivity.class);
        // Registers a stream for row 1, the first row Robolectric's resolver hands out. Its close
        // throws, as a full disk would.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                new OutputStream() {
                    @Override
                    public void write(int b) {
                    }

                    @Override
                    public void close() throws IOException {
                        throw new IOException("No space left on device");
                    }
                });

        // The failing close leaves mshreImage null. The second share inserts again and gets a new
        // row that has no failing stream, so it keeps a content Uri.
        click(activity, R.id.whatshapp);
        assertNull(activity.mshreImage);
        click(activity, R.id.whatshapp);
        assertEquals("content", activity.mshreImage.getScheme());
    }

    @Test
    public void moreSharesThroughAChooser() {
        Data.FinalBitmap = solid(Color.BLUE);
        ShareImageActivity activity = open(ShareImageActivity.class);

        click(activity, R.id.more);

        // More wraps the send in a chooser, so the send Intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeBackIconAndHardwareBackLeaveTheShareScreen() {
        Data.FinalBitmap = solid(Color.BLUE);
        ShareImageActivity activity = open(ShareImageActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, connectionDetector returns false, so each control below
        // navigates at once instead of first trying an interstitial.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Home goes to MainActivity, the back icon to EditActivity and hardware back to
        // StartActivity. Each nextScreen reads the newest start.
        click(activity, R.id.home);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        click(activity, R.id.back);
        assertEquals(EditActivity.class.getName(), nextScreen(activity));
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(), nextScreen(activity));
    }

    /** Album lists the folder in reverse; a tap opens the picture that the tapped cell shows. */
    @Test
    public void albumShowsSavedImagesReversedAndATapShowsThatImage() throws Exception {
        // Created here, since nothing may have saved into the folder yet.
        mFolder.mkdirs();
        jpeg(new File(mFolder, "Image-1.jpg"), Color.RED);
        jpeg(new File(mFolder, "Image-2.jpg"), Color.GREEN);
        ArrayList<String> expected = new ArrayList<>();
        // The expected order is listFiles order reversed, not name order, so the test holds
        // whatever order the file system returns.
        for (File f : mFolder.listFiles()) {
            expected.add(f.getAbsolutePath());
        }
        Collections.reverse(expected);

        Album album = open(Album.class);
        GridView grid = album.findViewById(R.id.gridview);
        assertEquals(expected, Data.itemList);
        assertEquals(2, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        // The cell's pixel is read back rather than assumed, because the listing order decides
        // which colour sits in cell 0.
        int cellColour = ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(5, 5);

        grid.performItemClick(null, 0, 0);
        Intent intent = next(album);
        assertEquals(ImageShowActivity.class.getName(), intent.getComponent().getClassName());
        // The Intent from the tap is passed in by hand, because Robolectric records the start but
        // does not run the activity.
        ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        assertEquals(cellColour, shown(show, R.id.showImage).getPixel(5, 5));
        click(show, R.id.back);
        assertTrue(show.isFinishing());
    }

    private static Intent request(Activity activity, int control, String action) {
        click(activity, control);
        Intent request = next(activity);
        assertEquals(action, request.getAction());
        return request;
    }

    /**
     * Presses one button of the save dialog, runs queued work so the answer's effects finish, then
     * checks that the dialog closed.
     */
    private static void answerSave(Activity activity, int button) {
        click(activity, R.id.save);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * listFiles gives null when the folder does not exist, which counts as no saved files.
     */
    private File[] saved() {
        File[] files = mFolder.listFiles();
        return files == null ? new File[0] : files;
    }

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * A 20x20 size keeps pixel (5, 5), which every colour check reads, inside the bitmap.
     */
    private static Bitmap solid(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /**
     * Quality 90 JPEG, so colours read back close to the solid colour, not exactly equal to it.
     */
    private static File jpeg(File file, int colour) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(colour).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

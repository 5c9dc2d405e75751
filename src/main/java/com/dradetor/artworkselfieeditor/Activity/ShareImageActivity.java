/*
 * Shows the finished image from the static Data.FinalBitmap and lets the user save it or send it.
 * If no Uri is cached in mshreImage, each share button first writes the image once through
 * saveImage and once through insertImage. It then sends an image/jpeg ACTION_SEND intent, either
 * to one fixed app package or, for the more button, through a chooser. The save button asks for
 * confirmation before doing the same two writes. saveImage puts JPEGs in the ArtWork Selfie folder
 * that Album lists, has the media scanner index each file and posts a notification. Home, the
 * on-screen back button and the system back key each start a new activity instead of finishing
 * this one.
 */
package com.dradetor.artworkselfieeditor.Activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dradetor.artworkselfieeditor.Comman.Data;
import com.dradetor.artworkselfieeditor.Commonutils.BannerAds;
import com.dradetor.artworkselfieeditor.Commonutils.InterstitialAds;
import com.dradetor.artworkselfieeditor.Commonutils.connectionDetector;
import com.dradetor.artworkselfieeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class ShareImageActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView mBack, mHome, mWhatshapp, mInstsgram, mGmail, mMore, mFacebook, mImageShare, mSave;
    connectionDetector cd;
    /**
     * Cached share Uri from the last successful insertImage; it stays null until an insert works,
     * and while it is set the share buttons write nothing new.
     */
    Uri mshreImage;
    /**
     * The file saveImage last wrote or tried to write; the media scan request reads it after the
     * write.
     */
    File mFile;
    private RelativeLayout mBanner_container;
    /**
     * The content Uri string returned by insertImage, or null when the insert fails.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);

        mWhatshapp = findViewById(R.id.whatshapp);
        mFacebook = findViewById(R.id.facebook);
        mInstsgram = findViewById(R.id.instgram);
        mGmail = findViewById(R.id.gmail);
        mMore = findViewById(R.id.more);
        mBack = findViewById(R.id.back);
        mSave = findViewById(R.id.save);
        mImageShare = findViewById(R.id.shareimageview);
        mHome = findViewById(R.id.home);
        mBanner_container = findViewById(R.id.banner_container);
        BannerAds.Banner(this, mBanner_container);
        cd = new connectionDetector(ShareImageActivity.this);

        // Every save and share on this screen reads Data.FinalBitmap again at click time, so each
        // one uses whatever bitmap it holds at that moment.
        mImageShare.setImageBitmap(Data.FinalBitmap);
        mBack.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mWhatshapp.setOnClickListener(this);
        mFacebook.setOnClickListener(this);
        mGmail.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mInstsgram.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Starts a fresh EditActivity instead of finishing; the system back key goes to
                // StartActivity instead.
                Intent intent = new Intent(ShareImageActivity.this, EditActivity.class);
                startActivity(intent);
                break;
            case R.id.facebook:
                // The first share does two writes: saveImage writes a JPEG file, and insertImage
                // makes a separate MediaStore entry. The Uri shared comes from the MediaStore
                // entry, not from the file. insertImage returns null on failure; then nothing is
                // cached and the next share tries again.
                if (mshreImage == null) {
                    saveImage(Data.FinalBitmap);
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), Data.FinalBitmap, null, null);
                    if (path != null) mshreImage = Uri.parse(path);
                }
                try {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_TEXT, "");
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_STREAM, mshreImage);
                    // The second setType replaces the text/plain set two lines above, so the
                    // intent carries the type image/jpeg along with an empty EXTRA_TEXT.
                    intent1.setType("image/jpeg");
                    // setPackage limits delivery to that one app; when it is not installed,
                    // startActivity throws ActivityNotFoundException, which the catch turns into a
                    // toast showing the exception text.
                    intent1.setPackage("com.facebook.katana");
                    startActivity(intent1);
                } catch (Exception e) {
                    Toast.makeText(ShareImageActivity.this, "" + e, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.gmail:
                if (mshreImage == null) {
                    saveImage(Data.FinalBitmap);
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), Data.FinalBitmap, null, null);
                    if (path != null) mshreImage = Uri.parse(path);
                }

                try {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_TEXT, "");
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_STREAM, mshreImage);
                    intent1.setType("image/jpeg");
                    // Same steps as the case above; only the target package differs.
                    intent1.setPackage("com.google.android.gm");
                    startActivity(intent1);
                } catch (Exception e) {
                    Toast.makeText(ShareImageActivity.this, "" + e, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.home:
                // Same routing as MainActivity's start button: when offline, or when
                // InterstitialAds.AdLoadingFlag is true, MainActivity opens directly; otherwise
                // ShowAd is given MainActivity as its target.
                if (!cd.isConnectingToInternet()) {
                    Intent intent1 = new Intent(ShareImageActivity.this, MainActivity.class);
                    startActivity(intent1);
                } else {
                    if (InterstitialAds.AdLoadingFlag) {
                        Intent intent1 = new Intent(ShareImageActivity.this, MainActivity.class);
                        startActivity(intent1);
                    } else {
                        InterstitialAds.ShowAd(this, ShareImageActivity.this, MainActivity.class, "Fail");
                    }
                }
                break;
            case R.id.instgram:
                if (mshreImage == null) {
                    saveImage(Data.FinalBitmap);
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), Data.FinalBitmap, null, null);
                    if (path != null) mshreImage = Uri.parse(path);
                }
                try {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_TEXT, "");
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_STREAM, mshreImage);
                    intent1.setType("image/jpeg");
                    intent1.setPackage("com.instagram.android");
                    startActivity(intent1);
                } catch (Exception e) {
                    Toast.makeText(ShareImageActivity.this, "" + e, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.more:
                if (mshreImage == null) {
                    saveImage(Data.FinalBitmap);
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), Data.FinalBitmap, null, null);
                    if (path != null) mshreImage = Uri.parse(path);
                }
                // Unlike the other share cases, this intent sets no package, and createChooser
                // lets the user pick any app that accepts image/jpeg.
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_SEND);
                intent1.putExtra(Intent.EXTRA_STREAM, mshreImage);
                intent1.setType("image/jpeg");
                startActivity(Intent.createChooser(intent1, "share to.."));
                break;
            case R.id.save:
                // show() does not block, so the MediaStore insert sits in the Yes handler beside
                // the file write. Yes also replaces any cached mshreImage when the insert works;
                // No saves nothing.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Image Save Dialog");
                alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                alertDialogBuilder.setMessage(" \n Are You Sure to Save Image ?.")
                        .setPositiveButton(" Yes ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each Yes writes a new file, because saveImage picks a name not
                                // yet in use, and adds another MediaStore entry, even if the image
                                // was already shared.
                                saveImage(Data.FinalBitmap);
                                path = MediaStore.Images.Media.insertImage(getContentResolver(), Data.FinalBitmap, null, null);
                                if (path != null) mshreImage = Uri.parse(path);
                            }

                        }).setNegativeButton(" No ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.create();
                alertDialogBuilder.show();
                break;
            case R.id.whatshapp:
                if (mshreImage == null) {
                    saveImage(Data.FinalBitmap);
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), Data.FinalBitmap, null, null);
                    if (path != null) mshreImage = Uri.parse(path);
                }
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_SEND);
                    intent2.putExtra(Intent.EXTRA_TEXT, "");
                    intent2.setType("text/plain");
                    intent2.putExtra(Intent.EXTRA_STREAM, mshreImage);
                    intent2.setType("image/jpeg");
                    intent2.setPackage("com.whatsapp");
                    startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(ShareImageActivity.this, "" + e, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Writes the bitmap as a quality-90 JPEG named Image-n.jpg, with n from nextInt(10000), so n
     * starts at 0 to 9999. For example, n = 427 gives Image-427.jpg. A name already in use moves n
     * on to the next free one, so no saved image is overwritten. A failed write posts no
     * notification.
     */
    public void saveImage(Bitmap finalBitmap) {

        String ExternalStorageDirectoryPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        System.out.println(ExternalStorageDirectoryPath + " Root value in saveImage Function");
        String targetPath = ExternalStorageDirectoryPath + "/ArtWork Selfie";
        File targetdirector = new File(targetPath);
        // mkdirs also creates missing parent folders; its result is not checked, so a folder that
        // cannot be made shows up as an exception from FileOutputStream below, which the catch
        // handles.
        if (!targetdirector.exists()) {
            targetdirector.mkdirs();
        }
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        mFile = new File(targetdirector, fname);

        while (mFile.exists()) mFile = new File(targetdirector, "Image-" + ++n + ".jpg");
        try {

            FileOutputStream out = new FileOutputStream(mFile);
            // Quality 90 is on the 0 to 100 JPEG scale; the stream is flushed and closed before
            // the scan is requested, so the scanner sees the complete file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Asks the media scanner to index the new file so gallery apps can list it; the scan runs
        // asynchronously and its callback only logs. This is separate from the MediaStore entry
        // that insertImage creates.
        MediaScannerConnection.scanFile(this, new String[]{mFile.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);

                    }
                });
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("Artwork Selfie Photo Editor")
                .setContentText("Image Saved Sucessfully ! ");

        Intent resultIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; request code 0 with FLAG_UPDATE_CURRENT
        // means every save reuses the same PendingIntent, updated in place rather than created
        // anew.
        PendingIntent mPendingintent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(mPendingintent);
        NotificationManager mnotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is used on every save, so each new save replaces the previous notice
        // instead of adding one; for example, three saves leave one notification.
        mnotifyManager.notify(0, mBuilder.build());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never finishes this screen; it starts
        // StartActivity on top of it each time.
        Intent intent = new Intent(ShareImageActivity.this, StartActivity.class);
        startActivity(intent);
    }
}

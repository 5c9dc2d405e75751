/*
 * Shows a screen that asks for storage and camera permissions, loads banner, native banner and
 * interstitial ads, and lists other apps in a grid whose taps open their store pages. Skip goes on
 * to MainActivity, with or without an interstitial depending on connectivity and the ad flag. More
 * Apps opens a developer listing in the store, and Rate Us opens a star dialog that sends ratings
 * of three or more to this app's own store page. The grid reads a static list that list_data
 * refills, so list_data has to run before the adapter is created.
 */
package com.dradetor.artworkselfieeditor.ThankYouScreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradetor.artworkselfieeditor.Activity.MainActivity;
import com.dradetor.artworkselfieeditor.Commonutils.BannerAds;
import com.dradetor.artworkselfieeditor.Commonutils.BannnerNative;
import com.dradetor.artworkselfieeditor.Commonutils.InterstitialAds;
import com.dradetor.artworkselfieeditor.Commonutils.connectionDetector;
import com.dradetor.artworkselfieeditor.R;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class SkipActivity extends AppCompatActivity {

    private static final String TAG = "SkipActivity";
    Button mSkip,mMoreapp,mRateus;
    GridView mGridview;
    /**
     * Static, so it outlives each instance of this activity; list_data empties and refills it, and
     * the adapter reads it by reference.
     */
    public static ArrayList<ComanAllApp>allApps = new ArrayList<>();
    AllAppAdapater mAllAppAdapater;
    RelativeLayout mBannerContainer;
    RelativeLayout mNativeBannerContainer;
    connectionDetector cd;
    private NativeBannerAd nativeBannerAd;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        mGridview = findViewById(R.id.gridview);
        mBannerContainer = findViewById(R.id.banner_container);
        mNativeBannerContainer = findViewById(R.id.native_banner);
        mSkip = findViewById(R.id.btnskip);
        mMoreapp = findViewById(R.id.btnmoreapp);
        mRateus = findViewById(R.id.btnrateus);
        // Only triggers the system prompt; the returned boolean is not kept and setup continues
        // whether or not anything is granted.
        checkAndRequestPermissions();

        BannerAds.Banner(this,mBannerContainer);
        BannnerNative.NativeBanner(this,mNativeBannerContainer);
        cd=new connectionDetector(this);
        // Starts the interstitial preload that Skip, Start and Home show from.
        InterstitialAds.RequestAd(this);
        // Runs before the adapter is built so the grid's first layout already sees all entries.
        list_data();
        mAllAppAdapater = new AllAppAdapater(this,allApps);
        mGridview.setAdapter(mAllAppAdapater);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches the list index because the adapter counts cells straight from
                // allApps; passing the anonymous listener as this selects the public getApp
                // overload, which opens a market: URI rather than the https one.
                getApp(this,allApps.get(i).getPackageName());
            }
        });


        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, MainActivity starts directly. With a connection, the path
                // depends on InterstitialAds.AdLoadingFlag, and MainActivity is still the target in
                // both branches.
                if (cd.isConnectingToInternet()) {
                    if (InterstitialAds.AdLoadingFlag) {
                        startActivity(new Intent(SkipActivity.this,MainActivity.class));
                    } else {
                        InterstitialAds.ShowAd(SkipActivity.this,SkipActivity.this,MainActivity.class,"Fail");
                    }
                } else {
                    startActivity(new Intent(SkipActivity.this,MainActivity.class));
                }
            }
        });
        mMoreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                // The store listing is opened through an https URL, so any app that handles
                // ACTION_VIEW for that URL can answer it.
                i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Dradetor+Technology"));
                startActivity(i);
            }
        });
        mRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is rebuilt on every tap, so the rating bar starts from the layout's
                // value each time.
                final Dialog dialog = new Dialog(SkipActivity.this);
                dialog.setContentView(R.layout.rateing);
                dialog.setTitle("Title...");
                final TextView later,tv_ok;
                later = dialog.findViewById(R.id.later);
                tv_ok = dialog.findViewById(R.id.ok);
                final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
                later.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        float star = ratingBar.getRating();

                        // Worked cases: 3.0 or 4.5 stars go to the store page, while 2.5 only
                        // shows a toast; the dialog closes in both branches.
                        if (star >= 3.0f) {
                            // The one-argument getApp builds an https details URL from this app's
                            // own package name, so the user lands on this app's listing.
                            getApp(getApplicationContext().getPackageName());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(SkipActivity.this, "Thank You..", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Collects each of read storage, write storage and camera that is not yet granted and asks for
     * them together in one request. Returns true only when all three were already granted, and
     * false when a request was made. For example, if only camera is granted, the request carries
     * the two storage permissions.
     */
    private  boolean checkAndRequestPermissions() {
        int permissionReadSTORAGE = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writepermissionSTORAGE = ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE);
        int permissionCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission
                .CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionReadSTORAGE != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (writepermissionSTORAGE != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA);


        if (!listPermissionsNeeded.isEmpty()) {
            // The list is turned into a String array sized to its contents, which is the form
            // requestPermissions takes.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded
                    .size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final int REQUEST_CODE = 5469;
        // Check if the permission is granted or not.
        if (requestCode == REQUEST_CODE) {
            // For Android Version M or greater.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    // You have permission
                }
            }
            // Below Android M .
            else {
                // Permission Granted By Default.
            }
        }
    }
    /**
     * Builds a store details page address over https from the package name; the rating dialog is
     * its only caller here.
     */
    private void getApp(String packagename) {
        Intent viewIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename));
        startActivity(viewIntent);
    }
    /**
     * Opens the package's store page through a market: URI. If no installed app handles that
     * scheme, the ActivityNotFoundException is caught and its text is shown in a short toast
     * instead of ending the activity. The first parameter lets the grid listener reach this
     * overload by passing itself.
     */
    public void getApp(AdapterView.OnItemClickListener onItemClickListener, String packagename) {
        Intent intent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SkipActivity.this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * super is not called, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Clears and refills the static list with twelve entries, each holding a display name, the
     * package the grid opens and a logo drawable. The order of the add calls is the order of the
     * grid cells, because the adapter indexes the list by position. Being static, it can run
     * without an instance.
     */
    public static void list_data(){
        // The list is static, so refill it instead of appending again on every onCreate
        allApps.clear();
        allApps.add(new ComanAllApp("Girls Mobile Number: Girls Numbers Finder",
                                    "com.dradetor.girlsmobilenumber",
                                         R.drawable.girlsmobile));

        allApps.add(new ComanAllApp("KYC Mobile",
                                    "com.dradetor.kycmobile",
                                         R.drawable.kycmobile));

        allApps.add(new ComanAllApp("Remote Control For All Device",
                                    "com.dradetor.remotecontrolforalldevice",
                                        R.drawable.remotecontrol));

        allApps.add(new ComanAllApp("Caller Name & Location Tracker",
                                    "com.dradetor.callernamelocation",
                                        R.drawable.callername));

        allApps.add(new ComanAllApp("Document Scanner : Camera Scanner",
                                    "com.dradetor.documentscanner",
                                        R.drawable.docsacnner));

        allApps.add(new ComanAllApp("Color Phone Call Screen Theme - Call Flash & LED",
                                    "com.dradetor.colorphonecallscreen",
                                         R.drawable.colorphone));

        allApps.add(new ComanAllApp("Universal Remote Control for All : Smart Remote",
                                    "com.dradetor.smartremotecontrol",
                                         R.drawable.universal));

        allApps.add(new ComanAllApp("Traditional Couple Photo Suit : Wedding Suit Editor",
                                    "com.dradetor.traditionalcouplephotosuit",
                                         R.drawable.tradcouplsuit));

        allApps.add(new ComanAllApp("RTO View Vehicle Details",
                                    "com.dradetor.rtovihecledetail",
                                         R.drawable.rtoview));

        allApps.add(new ComanAllApp("Man Hair Mustache Style : Boy Photo Editor",
                                    "com.dradetor.manhairmustachestyle",
                                        R.drawable.manhair));

        allApps.add(new ComanAllApp("Background Remover Pro : Background Eraser changer",
                                    "com.dradetor.backgroundremover",
                                         R.drawable.backremove));

        allApps.add(new ComanAllApp("Area Calculator",
                                    "com.dradetor.areacalculator",
                                         R.drawable.areacalulator));
    }



}

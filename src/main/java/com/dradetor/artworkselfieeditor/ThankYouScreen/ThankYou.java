/*
 * Shows a closing screen with banner and native banner ads and a grid of other apps, filled from a
 * static list that list_data rebuilds before the adapter is created. Tapping a cell opens that
 * app's store page through a market: URI. Close opens an exit dialog that carries a native ad,
 * where Quit ends the task and the process and Cancel only dismisses the dialog. Back presses are
 * ignored on this screen.
 */
package com.dradetor.artworkselfieeditor.ThankYouScreen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradetor.artworkselfieeditor.Commonutils.BannerAds;
import com.dradetor.artworkselfieeditor.Commonutils.BannnerNative;
import com.dradetor.artworkselfieeditor.Commonutils.NativeAds;
import com.dradetor.artworkselfieeditor.R;

import java.util.ArrayList;

public class ThankYou extends AppCompatActivity {

    private static final String TAG = "ThankYou";
    Button mClose;
    GridView mGridview;
    /**
     * Kept apart from SkipActivity.allApps; the two lists differ at the fourth entry, where this
     * one lists this app and SkipActivity lists a different app.
     */
    public static ArrayList<ComanAllApp> allApps = new ArrayList<>();
    AllAppAdapater mAllAppAdapater;
    RelativeLayout mBannerContainer;
    RelativeLayout mNativeBannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        mGridview = findViewById(R.id.gridview);
        mBannerContainer = findViewById(R.id.banner_container);
        mNativeBannerContainer = findViewById(R.id.native_banner);
        mClose = findViewById(R.id.close);

        BannerAds.Banner(this,mBannerContainer);
        BannnerNative.NativeBanner(this,mNativeBannerContainer);
        // Has to run before the adapter is built so the grid's first layout sees the refilled
        // list.
        list_data();
        mAllAppAdapater = new AllAppAdapater(this,allApps);
        mGridview.setAdapter(mAllAppAdapater);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on every Close tap, so the native ad is requested into a fresh
                // container each time the dialog opens.
                final Dialog dialog = new Dialog(ThankYou.this);
                dialog.setContentView(R.layout.layout_exit_dialog);
                dialog.setTitle("Title...");
                TextView title;
                ImageView image;
                Button bnt_quit, bt_cancle;
                RelativeLayout exit_dialog_ads;

                title = dialog.findViewById(R.id.text);
                image = dialog.findViewById(R.id.image);
                bt_cancle = dialog.findViewById(R.id.btnNegative);
                bnt_quit = dialog.findViewById(R.id.btnPositive);

                exit_dialog_ads = dialog.findViewById(R.id.exit_dialog_ads);

                // The ad is loaded into the dialog's own container before show, so it appears
                // inside the exit dialog rather than on the screen behind it.
                NativeAds.FaceBookNativeAd(ThankYou.this, exit_dialog_ads);



                bnt_quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finishAffinity closes this activity and the ones below it in the same
                        // task, but it exists only from API 16, hence the version check.
                        // System.exit(0) then ends the process on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finishAffinity();
                        }
                        System.exit(0);

                    }
                });
                bt_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog and leaves the thank-you screen as it was.
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Position i is also the list index, since the adapter counts cells from allApps;
                // passing the listener as this picks the two-argument getApp.
                getApp(this,allApps.get(i).getPackageName());
            }
        });

    }
    /**
     * Opens the store page through a market: URI. If nothing handles that scheme, the
     * ActivityNotFoundException is caught and its text is shown in a short toast.
     */
    public void getApp(AdapterView.OnItemClickListener onItemClickListener, String packagename) {
        Intent intent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ThankYou.this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * super is not called, so back presses are swallowed and Close is the exit the screen offers.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Clears and refills the static list with twelve entries, each holding a display name, a store
     * package and a logo. The add order is the grid order, because the adapter reads the list by
     * position.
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

        allApps.add(new ComanAllApp("Artwork Selfie Photo Editor",
                                    "com.dradetor.artworkselfieeditor",
                                         R.drawable.artwork));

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

/*
 * Drives the home screen: onCreate fills a banner and a native ad container and creates the
 * connectionDetector that onClick checks. The start button leads to StartActivity, either directly
 * or through InterstitialAds.ShowAd. The more button opens a store web link with ACTION_VIEW. The
 * back key never closes this screen by itself; it opens an exit dialog whose positive button goes
 * to ThankYou and whose negative button only dismisses the dialog.
 */
package com.dradetor.artworkselfieeditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradetor.artworkselfieeditor.Commonutils.BannerAds;
import com.dradetor.artworkselfieeditor.Commonutils.InterstitialAds;
import com.dradetor.artworkselfieeditor.Commonutils.NativeAds;
import com.dradetor.artworkselfieeditor.Commonutils.connectionDetector;
import com.dradetor.artworkselfieeditor.R;
import com.dradetor.artworkselfieeditor.ThankYouScreen.ThankYou;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout mStart,mMore;
    /**
     * Created in onCreate and consulted on each start tap, so connectivity is checked when the
     * button is tapped, not when the screen opens.
     */
    connectionDetector cd;
    RelativeLayout mBanner_Container,mNative_Container;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBanner_Container=findViewById(R.id.banner_container);
        mNative_Container=findViewById(R.id.Native_container);
        BannerAds.Banner(this,mBanner_Container);
        NativeAds.FaceBookNativeAd(this,mNative_Container);
        cd = new connectionDetector(MainActivity.this);

        mStart=findViewById(R.id.start);
        mMore=findViewById(R.id.more);

        mStart.setOnClickListener(this);
        mMore.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                // No chooser is used, so the system hands this https link to whichever app is set
                // to open it, or asks the user.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));

                break;
            case R.id.start:

                // When offline, StartActivity opens straight away. When online, it also opens
                // directly if InterstitialAds.AdLoadingFlag is true. Only when the flag is false
                // does ShowAd get StartActivity as its target.
                if (!cd.isConnectingToInternet()) {
                    Intent intent = new Intent(MainActivity.this, StartActivity.class);
                    startActivity(intent);
                } else {
                    if (InterstitialAds.AdLoadingFlag) {
                        Intent intent = new Intent(MainActivity.this, StartActivity.class);
                        startActivity(intent);
                    } else {
                        InterstitialAds.ShowAd(MainActivity.this,MainActivity.this, StartActivity.class,"Fail");
                    }
                }
                break;



        }
    }

    @Override
    public void onBackPressed() {

        // Every back press builds a new Dialog and loads a new native ad into its exit_dialog_ads
        // container.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_exit_dialog);
        dialog.setTitle("Title...");

        // set the custom dialog components - text, image and button
        TextView text = dialog.findViewById(R.id.text);
        ImageView image = dialog.findViewById(R.id.image);

        Button Dialogpositive = dialog.findViewById(R.id.btnPositive);
        Button Dailognegative = dialog.findViewById(R.id.btnNegative);

        RelativeLayout mExit_dialog_ads=dialog.findViewById(R.id.exit_dialog_ads);
        NativeAds.FaceBookNativeAd(this,mExit_dialog_ads);


        Dialogpositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ThankYou is started on top; this activity is not finished and the dialog is not
                // dismissed here.
                Intent intent = new Intent(MainActivity.this,ThankYou.class);
                startActivity(intent);
            }
        });
        Dailognegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing leaves the home screen as it was.
                dialog.dismiss();
            }
        });
        dialog.show();


    }


}

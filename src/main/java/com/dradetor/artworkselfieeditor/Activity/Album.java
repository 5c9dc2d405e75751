/*
 * Lists the files in the ArtWork Selfie folder under the public Pictures directory, the same
 * folder ShareImageActivity.saveImage writes to, and opens one full-screen when its grid cell is
 * tapped. onCreate sets up a banner and a native banner ad and attaches an ImageAdapter to the
 * grid. It then fills itemList with absolute paths in reversed listing order and publishes the
 * list in the static Data.itemList. A tap passes the chosen path to ImageShowActivity through
 * Data.showImagePath.
 */
package com.dradetor.artworkselfieeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradetor.artworkselfieeditor.Adapater.ImageAdapter;
import com.dradetor.artworkselfieeditor.Comman.Data;
import com.dradetor.artworkselfieeditor.Commonutils.BannerAds;
import com.dradetor.artworkselfieeditor.Commonutils.BannnerNative;
import com.dradetor.artworkselfieeditor.R;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Album extends AppCompatActivity {
    File [] files;
     GridView mGridview;
     ImageView mBack;
     ImageAdapter myImageAdapter;
     private  boolean Fbflag=false,Adflag=false,stflag=false;
     private RelativeLayout mNativeBanner_Container,mBanner_container;
     private StartAppAd StartAppInterstitialAd;
     private InterstitialAd AdmobInterstitialAd;
     private com.facebook.ads.InterstitialAd FaceBookInterstitialAd;
    private static final String TAG = "Album";
     int flag = 0;
    /**
     * Holds absolute paths, and onItemClick uses a tapped grid position directly as an index into
     * it, so the grid has to show files in this same order.
     */
    ArrayList<String> itemList = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        mBanner_container= findViewById(R.id.banner_container);
        mNativeBanner_Container=findViewById(R.id.ntive_banner_container);
        mBack=findViewById(R.id.back);



        BannerAds.Banner(this,mBanner_container);
        BannnerNative.NativeBanner(this,mNativeBanner_Container);

        mGridview=findViewById(R.id.gridview);
         myImageAdapter = new ImageAdapter(Album.this);
        mGridview.setAdapter(myImageAdapter);


        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Album.this.onBackPressed();
            }
        });

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(itemList!=null){
                    // ImageShowActivity reads the path from Data.showImagePath, not from an Intent
                    // extra, so this has to be set before startActivity.
                    Data.showImagePath=itemList.get(position);
                    Intent intent=new Intent(Album.this,ImageShowActivity.class);
                    startActivity(intent);
                }
            }
        });
            String ExternalStorageDirectoryPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();

            String targetPath = ExternalStorageDirectoryPath + "/ArtWork Selfie/";
            File targetdirector = new File(targetPath);

            // listFiles returns null when the folder does not exist yet, for example before any
            // image has been saved; the null check then leaves itemList empty.
            files = targetdirector.listFiles();
            if(files!=null){
            for(File f : files){
                itemList.add(f.getAbsolutePath());
            }}
            // Reverses whatever order listFiles returned; File.listFiles makes no ordering
            // promise, so the grid order depends on the file system.
            Collections.reverse(itemList);
            if(itemList!=null) {
                // Data.itemList gets the same list object, not a copy, so later changes to
                // itemList are seen through Data as well.
                Data.itemList = itemList;
            }

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

}

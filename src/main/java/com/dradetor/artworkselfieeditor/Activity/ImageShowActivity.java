/*
 * Decodes the file at the static Data.showImagePath into a bitmap and shows it full-screen under a
 * banner ad, with a back button that leaves through onBackPressed.
 */
package com.dradetor.artworkselfieeditor.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradetor.artworkselfieeditor.Comman.Data;
import com.dradetor.artworkselfieeditor.Commonutils.BannerAds;
import com.dradetor.artworkselfieeditor.R;

/**
 * Shows the one image whose path Album put in Data.showImagePath before launching this screen.
 */
public class ImageShowActivity extends AppCompatActivity {
    ImageView mBack;
    ImageView mShowImage;
    private RelativeLayout mBanner_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);

        mShowImage=findViewById(R.id.showImage);
        mBack=findViewById(R.id.back);
        mBanner_container=findViewById(R.id.banner_container);
        BannerAds.Banner(this,mBanner_container);
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeFile(Data.showImagePath, options);
        // decodeFile returns null when the file is missing or cannot be decoded;
        // setImageBitmap(null) then leaves the view empty instead of failing.
        Bitmap bitmap = BitmapFactory.decodeFile(Data.showImagePath,options);
        mShowImage.setImageBitmap(bitmap);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending the button through onBackPressed keeps it on the same exit path as the
                // system back key.
                ImageShowActivity.this.onBackPressed();
            }
        });

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}

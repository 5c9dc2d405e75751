/*
 * Gets the photo to edit from the gallery or the camera, stores it in the shared Data fields and
 * opens EditActivity; the album button opens Album directly. Each picker is started for a result
 * under its own request code. onActivityResult uses that code to choose how to read the returned
 * Intent: a gallery Uri is opened through the ContentResolver and decoded, while a camera result
 * carries the bitmap itself.
 */
package com.dradetor.artworkselfieeditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.dradetor.artworkselfieeditor.Comman.Data;
import com.dradetor.artworkselfieeditor.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picks the photo to edit, from the gallery or the camera, and opens the album of saved images.
 * The photo goes into Data.mBitmap, and EditActivity opens with it.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The two request codes only need to differ, so that onActivityResult can tell which picker
     * answered.
     */
    private static final int PICK_IMAGE = 1;
    private static final int CAPTURE_IMAGE = 2;
    Button mGallery, mCamera, mAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        mGallery = findViewById(R.id.gallery);
        mCamera = findViewById(R.id.camera);
        mAlbum = findViewById(R.id.album);

        mGallery.setOnClickListener(this);
        mCamera.setOnClickListener(this);
        mAlbum.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gallery:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.camera:
                // The camera app hands back a small bitmap in the "data" extra.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_IMAGE);
                break;
            case R.id.album:
                startActivity(new Intent(StartActivity.this, Album.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves this screen as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_IMAGE) {
            // The Uri is stored before the read, so it stays set even when opening the stream
            // fails and the editor is not started.
            Data.mainUri = data.getData();
            // try-with-resources closes the stream after decoding, whether decoding returns a
            // bitmap or not.
            try (InputStream in = getContentResolver().openInputStream(Data.mainUri)) {
                Data.mBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else if (requestCode == CAPTURE_IMAGE) {
            Data.mBitmap = (Bitmap) data.getExtras().get("data");
        }
        // After an OK result with data, only the IOException return skips this line, so both
        // pickers end here.
        startActivity(new Intent(StartActivity.this, EditActivity.class));
    }
}

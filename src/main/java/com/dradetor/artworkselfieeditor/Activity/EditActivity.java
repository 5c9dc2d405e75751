/*
 * Shows the photo that the picker stored in Data.mBitmap and lets the user swap it for a grey,
 * high-contrast copy before going on to sharing. onCreate reads Data.mBitmap once, so it must
 * already be set when this screen starts. The effect button writes the copy to Data.mFilterBitmap
 * and shows it. Done passes on whatever the image view shows, so skipping the effect sends the
 * unfiltered photo.
 */
package com.dradetor.artworkselfieeditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dradetor.artworkselfieeditor.Comman.Data;
import com.dradetor.artworkselfieeditor.R;

/**
 * Shows Data.mBitmap. The effect turns it into a grey pencil-like copy, kept in
 * Data.mFilterBitmap; done hands what is shown on to ShareImageActivity as Data.FinalBitmap.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView mEditImage;
    Button mEffect, mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        mEditImage = findViewById(R.id.editimage);
        mEffect = findViewById(R.id.effect);
        mDone = findViewById(R.id.done);

        mEditImage.setImageBitmap(Data.mBitmap);
        mEffect.setOnClickListener(this);
        mDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.effect:
                // Always filters Data.mBitmap, never the copy on screen, so a second tap gives the
                // same image rather than a greyer one.
                Data.mFilterBitmap = pencil(Data.mBitmap);
                mEditImage.setImageBitmap(Data.mFilterBitmap);
                break;
            case R.id.done:
                Data.FinalBitmap = ((BitmapDrawable) mEditImage.getDrawable()).getBitmap();
                startActivity(new Intent(EditActivity.this, ShareImageActivity.class));
                break;
        }
    }

    /**
     * Grey copy of the source with its contrast raised and its tones lifted, like pencil on paper.
     */
    private Bitmap pencil(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each pixel into its luminance, so all three channels are equal. The
        // next matrix then multiplies each by 1.5, adds 40 and clamps to 0..255. A pure red pixel
        // (luminance about 54) ends near 121, and grey 200 would reach 340 and clip to 255.
        matrix.setSaturation(0);
        matrix.postConcat(new ColorMatrix(new float[]{
                1.5f, 0, 0, 0, 40,
                0, 1.5f, 0, 0, 40,
                0, 0, 1.5f, 0, 40,
                0, 0, 0, 1, 0}));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Drawing through the filtered Paint onto a new bitmap leaves the source unchanged. The
        // matrix's last row keeps alpha as it was.
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}

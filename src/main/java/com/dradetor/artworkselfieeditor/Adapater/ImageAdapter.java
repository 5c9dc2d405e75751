package com.dradetor.artworkselfieeditor.Adapater;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dradetor.artworkselfieeditor.Comman.Data;

/**
 * Album's grid adapter: one cell per path in Data.itemList, in that order. It reads Data.itemList
 * each time, because Album fills and hands on its list only after building this adapter.
 */
public class ImageAdapter extends BaseAdapter {

    Context mContext;

    public ImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return Data.itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return Data.itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            int size = (int) (100 * mContext.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageBitmap(BitmapFactory.decodeFile(Data.itemList.get(position)));
        return imageView;
    }
}

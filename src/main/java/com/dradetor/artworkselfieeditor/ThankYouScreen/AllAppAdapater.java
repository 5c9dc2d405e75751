/*
 * Binds a list of ComanAllApp entries to grid cells. getCount follows the list size, and getView
 * inflates or reuses an app_item cell, fills its icon and name from the entry at that position,
 * and starts animations on both views. The list is held by reference, so the adapter shows
 * whatever the owning activity last put into it.
 */
package com.dradetor.artworkselfieeditor.ThankYouScreen;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetor.artworkselfieeditor.R;

import java.util.ArrayList;

public class AllAppAdapater extends BaseAdapter {

    Context mContext;
    /**
     * Shared with the activity that built the adapter, so a refill there is what the grid draws.
     */
    ArrayList<ComanAllApp> mAllApps;

    public AllAppAdapater(Context context, ArrayList<ComanAllApp> alldata) {
        mContext = context;
        mAllApps = alldata;
    }

    @Override
    public int getCount() {
        return mAllApps.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Animation anim;
        Animation logoanim;
        // Both animations are loaded again on every call, so each bound cell gets its own
        // Animation objects.
        anim = AnimationUtils.loadAnimation(mContext, R.anim.blinking_animation);
        logoanim = AnimationUtils.loadAnimation(mContext, R.anim.leftright);
        // A recycled cell arrives as convertView, so inflating only when it is null keeps one cell
        // per visible slot.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.app_item, parent, false);
        }

        ImageView logo = convertView.findViewById(R.id.appicon);
        TextView name = convertView.findViewById(R.id.appname);

        logo.setAnimation(anim);
        name.setAnimation(logoanim);
        name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        name.setSingleLine(true);
        // Marquee scrolling of a single-line name runs only while the view is selected, which is
        // why selection is forced on.
        name.setSelected(true);
        logo.setImageResource(mAllApps.get(position).getLogo());
        name.setText(mAllApps.get(position).getAppName());
        return convertView;
    }
}

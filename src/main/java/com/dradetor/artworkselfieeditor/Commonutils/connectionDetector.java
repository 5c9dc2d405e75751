package com.dradetor.artworkselfieeditor.Commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether to try an interstitial before they navigate.
 */
public class connectionDetector {
    private Context mContext;

    public connectionDetector(Context context) {
        mContext = context;
    }

    /**
     * True when the active network is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

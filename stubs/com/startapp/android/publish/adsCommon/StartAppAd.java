// Stand-in for the StartApp SDK, which no registry here serves and whose ads come from servers that
// this app cannot reach. It takes no ad id, so every load succeeds; every callback is posted to the
// main Looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** A full-screen ad; showAd reports it displayed and then hidden, as if the user closed it. */
public class StartAppAd extends Ad {
    private boolean mReady;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener adEventListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mReady = true;
            adEventListener.onReceiveAd(this);
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(AdDisplayListener adDisplayListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            adDisplayListener.adDisplayed(this);
            adDisplayListener.adHidden(this);
        });
    }
}

// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

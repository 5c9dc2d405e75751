// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

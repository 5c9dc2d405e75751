// Stand-in for the Facebook Audience Network SDK, whose ads come from servers that this app cannot
// reach here. A load fails when the placement id is null or empty and succeeds otherwise; every
// callback is posted to the main Looper.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

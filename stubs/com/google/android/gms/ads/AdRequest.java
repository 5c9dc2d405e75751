// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves and whose ads come
// from servers that this app cannot reach. A load fails when the ad unit id is null or empty and
// succeeds otherwise; every callback is posted to the main Looper.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a listener hears when the ad unit id is missing. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

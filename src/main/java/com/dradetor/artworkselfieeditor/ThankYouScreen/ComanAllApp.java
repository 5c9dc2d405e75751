/*
 * Holds one listed app's display name, store package name and drawable resource id for its logo,
 * with plain getters and setters; the adapter reads the name and logo, and the grid click handlers
 * read the package name.
 */
package com.dradetor.artworkselfieeditor.ThankYouScreen;

public class ComanAllApp {
    String AppName,PackageName;
    int Logo;

    public ComanAllApp(String appName, String packageName, int logo) {
        AppName = appName;
        PackageName = packageName;
        Logo = logo;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public int getLogo() {
        return Logo;
    }

    public void setLogo(int logo) {
        Logo = logo;
    }
}

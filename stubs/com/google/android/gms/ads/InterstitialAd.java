package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ads library's full-screen ad (ads are not served here): it never
 * loads, so isLoaded() is always false and callers go on as they do when no ad is ready.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

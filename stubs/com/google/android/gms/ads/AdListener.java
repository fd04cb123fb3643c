package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads library's listener (ads are not served here): since no ad ever
 * loads or shows, none of its callbacks is ever called by the stand-in.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}

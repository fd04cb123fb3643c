package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads library's request (ads are not served here): it carries nothing.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

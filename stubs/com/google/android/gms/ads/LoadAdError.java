package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's load error.
 */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

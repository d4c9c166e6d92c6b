package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's full-screen ad callback.
 */
public abstract class FullScreenContentCallback {
    /**
     * Unlike the SDK's class, this one has no onAdClicked or onAdImpression callbacks.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

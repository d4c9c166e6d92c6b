package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the Mobile Ads SDK's interstitial load callback.
 */
public abstract class InterstitialAdLoadCallback {
    /**
     * Unlike the SDK's callback, this one has no onAdFailedToLoad.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}

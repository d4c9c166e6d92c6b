package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdScreen;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad: a load delivers an ad on the main thread, and
 * show() covers the screen until it is closed.
 */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        // No callback reaches the caller here, because this stub has no
        // setFullScreenContentCallback, unlike the SDK's interstitial.
        AdScreen.show(activity, "Interstitial ad", null);
    }
}

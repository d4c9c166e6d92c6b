/*
 * Start posts loadAndShow to the main looper after the delay, the load callback shows the ad only
 * while the activity is not finishing, and stop drops a post that has not run yet.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import settings.AppSettings;

/**
 * Shows one interstitial ad on a screen after a delay, unless the user is premium or has removed
 * ads.
 */
public class AdHandler {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    AdHandler(Activity activity) {
        this.activity = activity;
    }

    public void start(int delayMillis) {
        // Checked once, when start is called, not again when the delay ends.
        if (AppSettings.isPremium(activity) || AppSettings.isAdsRemoved(activity)) {
            return;
        }
        handler.postDelayed(this::loadAndShow, delayMillis);
    }

    public void stop() {
        // Null matches every callback and message, so this also cancels anything else posted to
        // this handler; a load already under way still completes.
        handler.removeCallbacksAndMessages(null);
    }

    private void loadAndShow() {
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (!activity.isFinishing()) {
                    interstitialAd.show(activity);
                }
            }
        });
    }
}

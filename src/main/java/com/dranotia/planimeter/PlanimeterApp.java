/*
 * Application that runs an app open ad around each start of MainActivity and holds that screen
 * behind a loading view until the ad step ends. On the first start for a non-premium user with ads
 * enabled, it shows the loading screen, starts a 15 s fallback timer and requests consent, then
 * initializes Mobile Ads. Later starts go straight to the three-minute check in
 * showAppOpenAdIfDue. The screen is released by hiding the loading view and calling startAfterAd,
 * on ad dismissal, show failure, a recent earlier ad, or timer expiry. currentActivity, autoTimer
 * and the stored last_interstitial_time are shared by these paths, and AppOpenAdManager holds the
 * loaded ad with its flags.
 */
package com.dranotia.planimeter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dranotia.planimeter.activity.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import settings.AppSettings;

import app.locale.LocaleManager;

public class PlanimeterApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only when a MainActivity starts; the ad and timer callbacks use it to release the
     * loading screen.
     */
    private Activity currentActivity;
    /**
     * Becomes true only after Mobile Ads initializes following a successful consent update; a
     * consent error leaves it false, so the next MainActivity start requests consent again.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private AppOpenAdManager appOpenAdManager;
    /**
     * Incremented on each activity start and decremented on each stop.
     */
    private int startedCount = 0;
    /**
     * Records whether the most recently stopped activity stopped for a configuration change.
     */
    private boolean changingConfigs = false;
    /**
     * Changed through setAdsEnabled; while false, starting MainActivity shows neither the loading
     * screen nor an ad.
     */
    private boolean adsEnabled = true;
    /**
     * Non-null while the 15 s fallback runs; callbacks test it to learn whether the loading screen
     * is still held, and cancelAutoTimer resets it to null.
     */
    private CountDownTimer autoTimer = null;

    /**
     * Requests a consent update with default parameters; success leads to initAds, which marks the
     * app initialized, and a form error still initializes Mobile Ads through onConsentChecked but
     * leaves the flag unset.
     */
    private void requestConsent(Activity activity) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(getApplicationContext());
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                ()->{
                    initAds(sharedPreferences);
                },
                (FormError formError) -> {onConsentChecked(sharedPreferences, formError);});

    }

    /**
     * Runs once Mobile Ads is ready after a successful consent update and decides between showing
     * an ad and releasing the screen.
     */
    private void onMobileAdsInitialized(SharedPreferences sharedPreferences, InitializationStatus initializationStatus){
        // Once the 15 s fallback has fired, the main screen is already released, and a late
        // initialization neither shows an ad nor starts the screen again.
        if (autoTimer == null) {
            initialized.set(true);
            return;
        }
        // 180000 ms is three minutes; with no stored time the default 0 makes the gap the whole
        // current epoch time, so a first launch qualifies, and Math.abs also counts a stored time
        // in the future as elapsed distance.
        if (Math.abs(System.currentTimeMillis() - sharedPreferences.getLong("last_interstitial_time", 0)) > 180000) {
            showAppOpenAdIfDue();
        } else {
            // An ad appeared less than three minutes ago, so the screen is released without one;
            // cancelling the timer before startAfterAd stops onFinish from calling startAfterAd a
            // second time.
            if (currentActivity != null && currentActivity instanceof MainActivity) {
                ((MainActivity) currentActivity).hideLoadingScreen();
                cancelAutoTimer();
                ((MainActivity) currentActivity).startAfterAd();
            }
        }
        // Set after the decision so later MainActivity starts go directly to showAppOpenAdIfDue.
        initialized.set(true);
    }

    private void initAds(SharedPreferences sharedPreferences) {
        MobileAds.initialize(this, (initializationStatus -> {
            onMobileAdsInitialized(sharedPreferences, initializationStatus);
        }));
    }

    /**
     * Same decision as onMobileAdsInitialized, used after a consent error, but it leaves
     * initialized false.
     */
    private void onMobileAdsInitializedOnStart(SharedPreferences sharedPreferences, InitializationStatus initializationStatus){
        if (autoTimer == null) {
            return;
        }
        if (Math.abs(System.currentTimeMillis() - sharedPreferences.getLong("last_interstitial_time", 0)) > 180000) {
            showAppOpenAdIfDue();
        } else {
            if (currentActivity != null && currentActivity instanceof MainActivity) {
                ((MainActivity)currentActivity).hideLoadingScreen();
                cancelAutoTimer();
                ((MainActivity)currentActivity).startAfterAd();
            }
        }
    }

    /**
     * The form error is not inspected; Mobile Ads is initialized either way.
     */
    private void onConsentChecked(SharedPreferences sharedPreferences, FormError formError) {
        MobileAds.initialize(this, (initializationStatus -> {
            onMobileAdsInitializedOnStart(sharedPreferences, initializationStatus);
        }));
    }

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface AdShowCallback {
        /**
         * Called once the ad is on screen; the app cancels the fallback timer here.
         */
        void onShown();

        /**
         * Called after the user closes the ad; the app then releases the loading screen.
         */
        void onDismissed();

        /**
         * Called when another ad is showing, no fresh ad is held, loading fails or display fails.
         */
        void onFailedToShow();
    }

    /**
     * Does nothing when no timer runs; nulling the field is how the other callbacks learn the
     * screen was already released.
     */
    public void cancelAutoTimer() {
        if (autoTimer != null) {
            autoTimer.cancel();
            autoTimer = null;
        }
    }

    /**
     * Starts the 15 s fallback unless one is running, so repeated calls keep the first deadline;
     * the 1 s ticks do nothing.
     */
    public void startAutoTimer(){
        if (autoTimer != null) {
            return;
        }
        autoTimer = new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            // Fires when nothing released the screen within 15 s; the skip flag keeps an ad that
            // loads later from appearing over the started screen.
            public void onFinish() {
                cancelAutoTimer();
                appOpenAdManager.setSkipNextShow(true);
                if (currentActivity != null && currentActivity instanceof MainActivity) {
                    ((MainActivity)currentActivity).hideLoadingScreen();
                    ((MainActivity)currentActivity).startAfterAd();
                }

            }
        };
        autoTimer.start();
    }

    /** Class that loads and shows app open ads. */
    private class AppOpenAdManager {
        /**
         * Loaded ad, cleared after it is dismissed or fails to show.
         */
        private AppOpenAd ad = null;
        /**
         * True while a load is in flight; loadAd returns early on it.
         */
        private boolean loading = false;
        /**
         * True from handing the ad to show until its dismissal or show failure.
         */
        private boolean showing = false;
        /**
         * Set by the fallback timer; the next showAd consumes it without displaying the ad.
         */
        private boolean skipNextShow = false;

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private long loadTime = 0;

        /** Indicates whether an app open ad is available. */
        private boolean isAdAvailable() {
            // An ad counts as available for four hours after loading, that is 14,400,000 ms.
            return ad != null && isLoadedWithin(4);
        }

        /**
         * Preloads an ad for a later show, returning early when a load runs or a fresh ad is
         * already held.
         */
        private void loadAd(Context context) {
            if (loading || isAdAvailable()) {
                return;
            }

            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    "YOUR_APP_OPEN_AD_UNIT_ID",
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            AppOpenAdManager.this.ad = ad;
                            loading = false;
                            // Load time used by isLoadedWithin to expire the ad.
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /**
         * Refuses with onFailedToShow when an ad is already up or none is fresh; otherwise
         * attaches the content callback and displays the ad unless the skip flag is set.
         */
        private void showAd(Activity activity, AdShowCallback callback) {
            // If the app open ad is already showing, do not show the ad again.
            if (showing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                callback.onFailedToShow();
                return;
            }
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                callback.onFailedToShow();
                // Starts a background load so a later call can find an ad.
                loadAd(currentActivity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            ad = null;
                            showing = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            callback.onDismissed();
                            // Preloads the next ad once this one is closed.
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            ad = null;
                            showing = false;

                            Log.d(
                                    "AppOpenAdManager",
                                    "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            callback.onFailedToShow();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                            // Stores the show time that the three-minute checks compare against.
                            preferences.edit().putLong("last_interstitial_time", System.currentTimeMillis()).apply();
                            callback.onShown();
                        }
                    });
            // Set before display so a second showAd during display is refused.
            showing = true;
            if (!skipNextShow)
            ad.show(activity);
            else {
                // The skipped ad is kept until its four hours expire and no AdShowCallback method
                // is called; showing is reset so a later showAd can display it.
                skipNextShow = false;
                showing = false;
            }
        }

        /** Check if ad was loaded less than n hours ago. */
        private boolean isLoadedWithin(long hours) {
            // Example: loaded at T and checked at T plus 3 h gives 10,800,000 ms, under 4 times
            // 3,600,000, so true; with loadTime 0 the difference is the whole epoch time and the
            // check fails.
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * hours));
        }

        /**
         * Without a fresh ad, starts its own request even while a preload runs, and shows the ad
         * as soon as it loads.
         */
        public void loadAndShow(Activity activity, AdShowCallback callback) {
            if (!isAdAvailable()) {
                loading = true;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(
                        activity,
                        "YOUR_APP_OPEN_AD_UNIT_ID",
                        request,
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                AppOpenAdManager.this.ad = ad;
                                loading = false;
                                loadTime = (new Date()).getTime();
                                showAd(activity, callback);
                                Log.d("AppOpenAdManager", "onAdLoaded.");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                loading = false;
                                // A load failure is reported as a failed show so the caller
                                // releases the loading screen.
                                callback.onFailedToShow();
                                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                            }
                        });
            } else {
                showAd(activity, callback);
            }
        }

        public void setSkipNextShow(boolean b) {
            this.skipNextShow = b;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count and flag are updated together on each stop.
        changingConfigs = activity.isChangingConfigurations();
        --startedCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering here lets the app see every activity start, including the first
        // MainActivity.
        registerActivityLifecycleCallbacks(this);
        // Applied at process start so resources use the stored language.
        applyStoredLocale();

        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;
        boolean mainActivity = (activity instanceof MainActivity);
        if (mainActivity) {
            currentActivity = activity;
        }
        // Requiring the started activity itself to be MainActivity keeps other activities from
        // triggering ads for a stored MainActivity.
        if (!AppSettings.isPremium(this) && adsEnabled && currentActivity != null && currentActivity instanceof MainActivity && mainActivity) {
            if (initialized.get()) {
                    showAppOpenAdIfDue();
            } else {
                ((MainActivity) currentActivity).showLoadingScreen();
                startAutoTimer();
                requestConsent(currentActivity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    public void applyStoredLocale() {
        // The value none keeps the current locale; the Locale itself is built from
        // AppSettings.getLanguage, not from the string read here.
        String lang = AppSettings.getPreferences(this).getString("locale", "none");
        if (!lang.equals("none")) {
            Locale locale = new Locale(AppSettings.getLanguage(this));
            LocaleManager.setLocale(locale);
            // Resources are updated with the current base configuration after the locale is set.
            LocaleManager.updateResources(this, getBaseContext().getResources().getConfiguration());
        }
    }

    public void setAdsEnabled(boolean enabled) {
        this.adsEnabled = enabled;
    }

    /**
     * Shows an app open ad when more than three minutes passed since the last one, otherwise
     * starts MainActivity directly.
     */
    public void showAppOpenAdIfDue() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        if (Math.abs(System.currentTimeMillis() - pref.getLong("last_interstitial_time", 0)) > 180000) {
                if (currentActivity != null && currentActivity instanceof MainActivity) {
                ((MainActivity)currentActivity).showLoadingScreen();
                // When the timer already runs from the first start, its original deadline is kept.
                startAutoTimer();
                // Clears a skip left by an earlier timeout so this ad is displayed.
                appOpenAdManager.setSkipNextShow(false);
                appOpenAdManager.loadAndShow(currentActivity, new AdShowCallback() {
                    @Override
                    public void onDismissed() {
                        // No autoTimer check here, because onShown already cancelled the timer
                        // before the ad could be dismissed.
                        if (currentActivity != null && currentActivity instanceof MainActivity) {
                            ((MainActivity)currentActivity).hideLoadingScreen();
                            cancelAutoTimer();
                            ((MainActivity)currentActivity).startAfterAd();
                        }

                    }

                    @Override
                    public void onFailedToShow() {
                        // Without a running fallback timer, the screen is already released.
                        if (autoTimer != null && currentActivity != null && currentActivity instanceof MainActivity) {
                            ((MainActivity)currentActivity).hideLoadingScreen();
                            cancelAutoTimer();
                            ((MainActivity)currentActivity).startAfterAd();
                        }

                    }

                    @Override
                    public void onShown() {
                        // Cancelled as soon as the ad is up so the timer cannot release the screen
                        // beneath it.
                        cancelAutoTimer();
                    }
                });
            }

        } else {
            // Within three minutes of the last ad, the screen starts directly unless an ad is
            // currently on screen.
            if (!appOpenAdManager.showing && currentActivity != null && currentActivity instanceof MainActivity) {
                ((MainActivity)currentActivity).startAfterAd();
            }
        }
    }
}

/*
 * Reads and writes app flags in the default shared preferences of the given context, so each call
 * looks the preferences up again and shares its state with any other code that reads them, such as
 * the theme helper. Setters use apply, which queues the disk write; a read made right after
 * already sees the new value in memory.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored settings, all kept in the default shared preferences that the settings screen
 * writes.
 */
public abstract class AppSettings {

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isPremium(Context context) {
        // Both premium and ads_removed read as false until they are first written.
        return getPreferences(context).getBoolean("premium", false);
    }

    public static void setPremium(Context context, boolean premium) {
        getPreferences(context).edit().putBoolean("premium", premium).apply();
    }

    public static boolean isAdsRemoved(Context context) {
        return getPreferences(context).getBoolean("ads_removed", false);
    }

    public static void setAdsRemoved(Context context, boolean adsRemoved) {
        getPreferences(context).edit().putBoolean("ads_removed", adsRemoved).apply();
    }

    /**
     * The language code stored under "locale"; "none" means no override.
     */
    public static String getLanguage(Context context) {
        return getPreferences(context).getString("locale", "none");
    }

    public static boolean isFeatureEnabled(Context context) {
        // Unlike the other flags, this one defaults to true when never stored.
        return getPreferences(context).getBoolean("feature_enabled", true);
    }

    public static boolean isUpdateSkipped(Context context, int versionCode) {
        // The default of -1 means no version was skipped; only the exact stored code matches, so
        // skipping 5 does not skip 6.
        return getPreferences(context).getInt("skipped_update_version", -1) == versionCode;
    }

    public static void setUpdateSkipped(Context context, int versionCode) {
        getPreferences(context).edit().putInt("skipped_update_version", versionCode).apply();
    }
}

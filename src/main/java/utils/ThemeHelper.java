/*
 * Keeps the theme mode as a string so the list preference can hold it, and parses it back to an
 * int on read.
 */
package utils;

import android.content.Context;

import settings.AppSettings;

/**
 * The theme mode kept under the "Theme" list preference: 0 light, 1 dark.
 */
public abstract class ThemeHelper {

    public static int getThemeMode(Context context) {
        // A non-numeric stored value makes parseInt throw NumberFormatException.
        return Integer.parseInt(AppSettings.getPreferences(context).getString("Theme", "0"));
    }

    public static void setThemeMode(Context context, int mode) {
        // commit writes synchronously, so the mode is on disk before this returns.
        AppSettings.getPreferences(context).edit().putString("Theme", String.valueOf(mode)).commit();
    }
}

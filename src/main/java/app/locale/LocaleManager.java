/*
 * Holds one process-wide locale in a static field and applies it: setLocale stores it and sets the
 * JVM default, updateResources writes it into the application's base resources, and
 * applyLocaleOverride writes it into a single context.
 */
package app.locale;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import java.util.Locale;

public abstract class LocaleManager {

    private static Locale locale;

    public static void setLocale(Locale pLocale) {
        locale = pLocale;

        if (locale != null) {
            Locale.setDefault(locale);
        }
    }

    public static void updateResources(Application application, Configuration config) {
        // Copies the passed configuration so the caller's object is not changed.
        config = new Configuration(config);
        config.locale = locale;

        Resources res = application.getBaseContext().getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static void applyLocaleOverride(ContextThemeWrapper context) {
        // With no stored locale, the context keeps its own configuration untouched.
        if (locale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            context.applyOverrideConfiguration(configuration);
        }
    }
}

package androidx.preference;

import android.content.Context;

/**
 * Stand-in for AndroidX's two-state preference: a tap flips the stored boolean.
 */
public class TwoStatePreference extends Preference {
    private final boolean defaultValue;

    TwoStatePreference(Context context, String key, CharSequence title, CharSequence summary, boolean defaultValue) {
        super(context, key, title, summary);
        this.defaultValue = defaultValue;
    }

    public boolean isChecked() {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    @Override
    void onClick() {
        boolean newValue = !isChecked();
        if (callChangeListener(newValue)) {
            getSharedPreferences().edit().putBoolean(key, newValue).apply();
            notifyChanged();
        }
    }
}

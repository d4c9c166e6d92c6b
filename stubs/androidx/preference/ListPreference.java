package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;

/**
 * Stand-in for AndroidX's ListPreference: a tap opens a single-choice dialog of its entries and
 * stores the matching entry value as a string.
 */
public class ListPreference extends Preference {
    private CharSequence[] entries;
    private final CharSequence[] entryValues;
    private final String defaultValue;

    ListPreference(Context context, String key, CharSequence title, CharSequence summary, CharSequence[] entries, CharSequence[] entryValues, String defaultValue) {
        super(context, key, title, summary);
        this.entries = entries;
        this.entryValues = entryValues;
        this.defaultValue = defaultValue;
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
        notifyChanged();
    }

    @Override
    void onClick() {
        String value = getSharedPreferences().getString(key, defaultValue);
        int checked = Arrays.asList(entryValues).indexOf(value);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, checked, (dialog, which) -> {
                    dialog.dismiss();
                    String newValue = entryValues[which].toString();
                    if (callChangeListener(newValue)) {
                        getSharedPreferences().edit().putString(key, newValue).apply();
                        notifyChanged();
                    }
                })
                .show();
    }
}

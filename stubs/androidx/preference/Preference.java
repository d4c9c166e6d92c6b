package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for AndroidX's Preference: a keyed row with title and summary whose value is kept in the
 * default shared preferences.
 */
public class Preference {

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    final Context context;
    final String key;
    final CharSequence title;
    private CharSequence summary;
    private boolean enabled = true;
    private OnPreferenceChangeListener changeListener;
    Runnable onChanged;

    Preference(Context context, String key, CharSequence title, CharSequence summary) {
        this.context = context;
        this.key = key;
        this.title = title;
        this.summary = summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChanged();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Asks the listener first; the value is stored only when it agrees.
     */
    boolean callChangeListener(Object newValue) {
        return changeListener == null || changeListener.onPreferenceChange(this, newValue);
    }

    SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    /** Called when the user taps the row. */
    void onClick() {
    }
}

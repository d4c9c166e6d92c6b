package androidx.preference;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's PreferenceFragmentCompat: inflates ListPreference and CheckBoxPreference
 * entries from a preferences XML and shows them as rows of a list, title (list item text
 * appearance) over summary.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<Preference> preferences = new ArrayList<>();
    private ListView listView;

    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            return preferences.size();
        }

        @Override
        public Object getItem(int position) {
            return preferences.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return preferences.get(position).isEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Preference preference = preferences.get(position);
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setPadding(32, 24, 32, 24);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(preference.title);
            TypedValue appearance = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.textAppearanceListItem, appearance, true);
            title.setTextAppearance(appearance.resourceId);
            texts.addView(title);
            if (preference.getSummary() != null) {
                TextView summary = new TextView(context);
                summary.setText(preference.getSummary());
                texts.addView(summary);
            }
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (preference instanceof TwoStatePreference) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setChecked(((TwoStatePreference) preference).isChecked());
                checkBox.setClickable(false);
                checkBox.setFocusable(false);
                row.addView(checkBox);
            }
            row.setAlpha(preference.isEnabled() ? 1f : 0.4f);
            return row;
        }
    };

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setAdapter(rows);
        listView.setOnItemClickListener((parent, view, position, id) -> preferences.get(position).onClick());
        return listView;
    }

    public final ListView getListView() {
        return listView;
    }

    public Preference findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (preference.key.contentEquals(key)) {
                return preference;
            }
        }
        return null;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        Context context = getContext();
        try (XmlResourceParser parser = getResources().getXml(preferencesResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String key = parser.getAttributeValue(ANDROID, "key");
                CharSequence title = text(parser, "title");
                CharSequence summary = text(parser, "summary");
                String defaultValue = parser.getAttributeValue(ANDROID, "defaultValue");
                Preference preference = null;
                if ("ListPreference".equals(parser.getName())) {
                    preference = new ListPreference(context, key, title, summary, array(parser, "entries"), array(parser, "entryValues"), defaultValue);
                } else if ("CheckBoxPreference".equals(parser.getName())) {
                    preference = new TwoStatePreference(context, key, title, summary, Boolean.parseBoolean(defaultValue));
                }
                if (preference != null) {
                    preference.onChanged = rows::notifyDataSetChanged;
                    preferences.add(preference);
                }
            }
        } catch (Exception e) {
            throw new Resources.NotFoundException("Cannot read preferences: " + e);
        }
    }

    private CharSequence text(XmlResourceParser parser, String name) {
        int resId = parser.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? getResources().getText(resId) : parser.getAttributeValue(ANDROID, name);
    }

    private CharSequence[] array(XmlResourceParser parser, String name) {
        return getResources().getTextArray(parser.getAttributeResourceValue(ANDROID, name, 0));
    }
}

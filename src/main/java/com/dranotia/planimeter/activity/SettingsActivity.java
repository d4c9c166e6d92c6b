/*
 * Hosts the app's preferences in a single SettingsFragment that replaces the activity's content
 * view. The activity applies the dark theme when ThemeHelper reports mode 1. On each resume it
 * sets or clears the keep-screen-on window flag from the stored "KeepScreenOn" value. The fragment
 * loads the preference XML, enables the theme and GPS-accuracy entries only for premium users, and
 * attaches change listeners. Keep-screen-on toggles the window flag at once, and unit changes go
 * through the shared UnitFormatter and refresh the unit summaries. A theme change stores the mode
 * and restarts the activity so it is rebuilt under the new theme.
 */
package com.dranotia.planimeter.activity;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import common.CommonStrings;

import resources.Colors;
import resources.StringArrays;
import resources.Strings;
import resources.Styles;
import resources.XmlResources;

import settings.AppSettings;

import app.export.TextColorApplier;
import utils.ThemeHelper;
import app.export.UnitFormatter;

//Settings activity with a single fragment
public class SettingsActivity extends AppCompatActivity
{
    private void setupActionBar()
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Finishing and relaunching with the same intent rebuilds the screen, so onCreate reads the
     * newly stored theme. Passing 0, 0 to overridePendingTransition after each step suppresses the
     * exit and enter animations, so the swap looks instant.
     */
    public void restartActivity()
    {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed()
    {
        // Back simply closes the screen; the fragment's up arrow is routed here as well.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Mode 1 selects the dark style and a matching status bar colour; any other mode leaves
        // the theme unchanged.
        if (ThemeHelper.getThemeMode(this) == 1)
        {
            setTheme(Styles.dark_theme);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, Colors.dark_background));
        }
        setupActionBar();
        // The fragment replaces whatever is in android.R.id.content, so the activity needs no
        // layout of its own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getString(CommonStrings.settings));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SharedPreferences sharedPreferences = AppSettings.getPreferences(this);
        // Read on every resume so the window follows the stored value when the user returns; it
        // defaults to off when the key was never saved.
        if (sharedPreferences.getBoolean("KeepScreenOn", false))
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    //General app settings fragment
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class SettingsFragment extends PreferenceFragmentCompat
    {
        //UI elements
        private ListPreference themePref;
        private ListPreference areaUnitPref;
        private ListPreference lengthUnitPref;

        /**
         * Shared UnitFormatter holding the unit system and the selected units. It is assigned in
         * onViewCreated, which runs before onResume and before any listener can fire.
         */
        private UnitFormatter unitSettings;

        /**
         * Applies the new value to the host window at once; the activity's onResume reapplies the
         * stored value later.
         */
        private void setKeepScreenOn(boolean keepScreenOn)
        {
            if (keepScreenOn)
            {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            else
            {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        /**
         * A value of 1 selects the imperial arrays and any other value the metric ones. The saved
         * unit indices are used as positions in those arrays, so an index past an array's end
         * throws ArrayIndexOutOfBoundsException. Example: system 1 with saved area unit 2 shows
         * the third imperial area label.
         */
        private void updateUnitSummaries(int metricSystem)
        {
            String[] areaUnitValues;
            String[] lengthUnitValues;

            if(metricSystem == 1)
            {
                areaUnitValues = getResources().getStringArray(StringArrays.imperial_area_units);
                lengthUnitValues = getResources().getStringArray(StringArrays.imperial_length_units);
            }
            else
            {
                areaUnitValues = getResources().getStringArray(StringArrays.metric_area_units);
                lengthUnitValues = getResources().getStringArray(StringArrays.metric_length_units);
            }

            //Update the localized labels of the area unit
            int savedAreaUnit = unitSettings.getAreaUnit();
            // Entries are swapped for the chosen system's labels, and the summary is set from the
            // saved index.
            areaUnitPref.setEntries(areaUnitValues);
            areaUnitPref.setSummary(areaUnitValues[savedAreaUnit]);

            // The summary is read back and wrapped so that a 0.9 size span covers its full length.
            Spannable summary1 = new SpannableString(areaUnitPref.getSummary());
            summary1.setSpan(new RelativeSizeSpan(.9f), 0, areaUnitPref.getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            areaUnitPref.setSummary(summary1);


            //Update the localized labels of the length unit
            int savedLengthUnit = unitSettings.getLengthUnit();
            lengthUnitPref.setEntries(lengthUnitValues);
            lengthUnitPref.setSummary(lengthUnitValues[savedLengthUnit]);

            Spannable summary2 = new SpannableString(lengthUnitPref.getSummary());
            summary2.setSpan(new RelativeSizeSpan(.9f), 0, lengthUnitPref.getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lengthUnitPref.setSummary(summary2);


            Log.d("asd", "updateMetric: " + lengthUnitValues[savedLengthUnit]);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
        {
            // Builds the preference hierarchy from the XML resource; the keys used in
            // onViewCreated are looked up in it.
            addPreferencesFromResource(XmlResources.preferences);
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Lets this fragment receive the action bar's up arrow in onOptionsItemSelected.
            setHasOptionsMenu(true);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
            // The up arrow arrives as android.R.id.home and is treated as back, which finishes the
            // activity.
            if (item.getItemId() == android.R.id.home)
            {
                getActivity().onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onResume()
        {
            super.onResume();
            // Refreshes the unit summaries from the stored system every time the fragment becomes
            // visible.
            updateUnitSummaries(unitSettings.getMetricSystem());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState)
        {
            super.onViewCreated(view, savedInstanceState);

            //Remove padding around the preferences list above API level 21
            View listView = getListView();

            // SDK_INT above LOLLIPOP means API 22 and later get zero padding. Older releases keep
            // their side and bottom padding with a top padding of 16 pixels.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            {
                listView.setPadding(0, 0, 0, 0);
            }
            else
            {
                listView.setPadding(listView.getPaddingLeft(), 16, listView.getPaddingRight(), listView.getPaddingBottom());
            }

            //Apply dark mode if needed
            if (ThemeHelper.getThemeMode(view.getContext()) == 1)
            {
                listView.setBackgroundColor(ContextCompat.getColor(view.getContext(), Colors.dark_background));
                TextColorApplier.setTextColorRecursive(listView, Color.WHITE);
            }
            else
            {
                listView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            }


            //Theme and GPS accuracy preferences depend on the premium state
            findPreference("Theme").setEnabled(AppSettings.isPremium(view.getContext()));
            findPreference("show_gps_accuracy").setEnabled(AppSettings.isPremium(view.getContext()));

            //Set the listener for editing the keep screen on preference
            findPreference("KeepScreenOn").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
            {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue)
                {
                    // The new value arrives as a Boolean and is applied to the window immediately;
                    // returning true lets the preference store it.
                    setKeepScreenOn((Boolean) newValue);
                    return true;
                }
            });

            //Unit preferences and their settings
            areaUnitPref = (ListPreference) findPreference("area_unit");
            lengthUnitPref = (ListPreference) findPreference("length_unit");
            // Assigned before any listener below is attached, because the unit listeners call it.
            unitSettings = UnitFormatter.getInstance(getContext());

            //Set the listener for editing the metric system preference
            findPreference("metric_system").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
            {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue)
                {
                    // The value arrives as a string and is parsed. updateUnitSummaries receives
                    // the new value directly, because setMetricSystem only runs afterwards. The
                    // summary then shows metric_units for 0 and imperial_units for anything else,
                    // at 0.7 size.
                    int metricSystem = Integer.parseInt((String) newValue);
                    updateUnitSummaries(metricSystem);
                    unitSettings.setMetricSystem(metricSystem);
                    findPreference("metric_system").setSummary(getContext().getResources().getString
                            (metricSystem == 0 ? Strings.metric_units : Strings.imperial_units));
                    Spannable summary1 = new SpannableString(findPreference("metric_system").getSummary());
                    summary1.setSpan(new RelativeSizeSpan(.7f), 0, findPreference("metric_system").getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    findPreference("metric_system").setSummary(summary1);

                    return true;
                }
            });

            //Set the listener for editing the area unit preference
            areaUnitPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
            {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue)
                {
                    int newAreaUnit = Integer.parseInt((String) newValue);
                    // The unit is saved before updateUnitSummaries so the summary reads the new
                    // index. The summary is then wrapped again with a 0.7 size span.
                    unitSettings.setAreaUnit(newAreaUnit);
                    updateUnitSummaries(unitSettings.getMetricSystem());

                    Spannable summary1 = new SpannableString(areaUnitPref.getSummary());
                    summary1.setSpan(new RelativeSizeSpan(.7f), 0, areaUnitPref.getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaUnitPref.setSummary(summary1);
                    return true;
                }
            });


            //Set the listener for editing the length unit preference
            lengthUnitPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
            {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue)
                {
                    int newLengthUnit = Integer.parseInt((String) newValue);
                    // Unlike the area listener, no extra 0.7 span is added, so the length summary
                    // keeps the 0.9 span set by updateUnitSummaries.
                    unitSettings.setLengthUnit(newLengthUnit);
                    updateUnitSummaries(unitSettings.getMetricSystem());
                    return true;
                }
            });


            //Set the listener for editing the theme preference
            themePref = (ListPreference) findPreference("Theme");
            themePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
            {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue)
                {
                    // The mode is stored before the restart so the new activity's onCreate sees
                    // it. The cast assumes the host is a SettingsActivity.
                    int theme = Integer.parseInt(newValue.toString());
                    ThemeHelper.setThemeMode(getActivity(), theme);
                    ((SettingsActivity) getActivity()).restartActivity();
                    return true;
                }
            });


            //Adjust the summary sizes for all preferences
            Spannable summary1 = new SpannableString(findPreference("googleanalytics").getSummary());
            summary1.setSpan(new RelativeSizeSpan(.9f), 0, findPreference("googleanalytics").getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            findPreference("googleanalytics").setSummary(summary1);

            Spannable summary2 = new SpannableString(findPreference("DONT_SHOW_AGAIN_GPS_DIALOG").getSummary());
            summary2.setSpan(new RelativeSizeSpan(.9f), 0, findPreference("DONT_SHOW_AGAIN_GPS_DIALOG").getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            findPreference("DONT_SHOW_AGAIN_GPS_DIALOG").setSummary(summary2);

            Spannable summary3 = new SpannableString(findPreference("length_unit").getSummary());
            summary3.setSpan(new RelativeSizeSpan(.9f), 0, findPreference("length_unit").getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            findPreference("length_unit").setSummary(summary3);

            Spannable summary4 = new SpannableString(findPreference("area_unit").getSummary());
            summary4.setSpan(new RelativeSizeSpan(.9f), 0, findPreference("area_unit").getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            findPreference("area_unit").setSummary(summary4);

            Spannable summary5 = new SpannableString(findPreference("metric_system").getSummary());
            summary5.setSpan(new RelativeSizeSpan(.7f), 0, findPreference("metric_system").getSummary().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            findPreference("metric_system").setSummary(summary5);
        }
    }
}

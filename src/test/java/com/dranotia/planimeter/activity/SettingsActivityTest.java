/*
 * Robolectric tests for the settings screen, opened from MainActivity's menu and then driven row
 * by row on its preference ListView. open() and show() rebuild activity and list every time, so a
 * test can reopen the screen to see what was persisted. click() and choose() tap a row and then an
 * item in its AlertDialog, idling the main looper after each so listeners and restarts run. Values
 * are written with store() before open() or read back from AppSettings' preferences, and summary()
 * returns a row's summary after checking its text size.
 */
package com.dranotia.planimeter.activity;

import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import com.dranotia.planimeter.AppTestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import app.export.UnitFormatter;
import resources.Ids;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    // Rows in xml/preferences order.
    private static final int THEME = 0, GPS_ACCURACY = 1, KEEP_ON = 2, SYSTEM = 3, AREA = 4, LENGTH = 5;
    /**
     * Application context for the shared preferences; values stored here before open() are the
     * ones the screen shows.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every show(), so after a reopen or a theme restart these point at the newest
     * screen.
     */
    private SettingsActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        AppTestHelper.resetSingletons();
    }

    /** Opens Settings from the main screen's menu. */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(Ids.action_settings));
        show(shadowOf(main).getNextStartedActivity());
    }

    private void show(Intent intent) {
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idling lets posted work finish before the list is read, so the adapter holds the
        // preference rows.
        shadowOf(getMainLooper()).idle();
        // The content view's first child is taken as the preference ListView, and the row
        // constants index its adapter.
        list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void click(int row) {
        // performItemClick needs a row view, so the adapter builds a fresh one; position and id
        // are both the row index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a row, then the given choice in its list dialog. */
    private AlertDialog choose(int row, int choice) {
        click(row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the choice's position is passed; the item view is null.
        dialog.getListView().performItemClick(null, choice, choice);
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    /** The row's summary; also checks it is drawn at a readable size. */
    private String summary(int row) {
        CharSequence summary = ((Preference) list.getAdapter().getItem(row)).getSummary();
        // Nested RelativeSizeSpans multiply, so two spans of 0.8 give 0.64; the product must stay
        // at or above 0.5, or the assertion fails and reports the size.
        float size = 1;
        for (RelativeSizeSpan span : ((Spanned) summary).getSpans(0, summary.length(), RelativeSizeSpan.class)) {
            size *= span.getSizeChange();
        }
        assertTrue("summary too small to read: " + size, size >= .5f);
        return summary.toString();
    }

    private void store(String key, String value) {
        AppSettings.getPreferences(app).edit().putString(key, value).commit();
    }

    @Test
    public void titleSettingsWithUpArrowAndUpCloses() {
        open();
        ActionBar bar = activity.getActionBar();
        assertEquals("Settings", bar.getTitle());
        // DISPLAY_HOME_AS_UP is one bit of the display options, so it is tested with a mask.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unitSummariesNameTheStoredUnits() {
        // Metric system 0 with unit index 1 for both area and length must read as hectares and
        // kilometers.
        store("metric_system", "0");
        store("area_unit", "1");
        store("length_unit", "1");
        open();
        assertEquals("Hectares (ha)", summary(AREA));
        assertEquals("Kilometers (km)", summary(LENGTH));
    }

    @Test
    public void imperialChangesSummariesChoicesAndFormatting() {
        store("metric_system", "0");
        store("area_unit", "2");
        store("length_unit", "1");
        open();
        // Choice 1 switches the system to imperial; the stored indices 2 and 1 then name acres and
        // miles, so the same index maps into a different list for each system.
        choose(SYSTEM, 1);
        assertEquals("1", AppSettings.getPreferences(app).getString("metric_system", null));
        assertEquals("Acres (ac)", summary(AREA));
        assertEquals("Miles (mi)", summary(LENGTH));
        click(AREA);
        assertEquals("Square feet (ft²)", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
        assertEquals("Feet (ft)", choose(LENGTH, 0).getListView().getAdapter().getItem(0));
        // With imperial active, 10000 m² formats as acres to three decimals, and 1000 m as feet
        // with a space as the thousands separator.
        assertEquals("2.471 ac", UnitFormatter.getInstance(app).formatArea(10000));
        assertEquals("3 280.8 ft", UnitFormatter.getInstance(app).formatLength(1000));
    }

    @Test
    public void choosingAUnitStoresItAndTheSummaryFollows() {
        store("metric_system", "0");
        open();
        // The choice index is stored as a string, so picking item 3 stores "3".
        choose(AREA, 3);
        assertEquals("3", AppSettings.getPreferences(app).getString("area_unit", null));
        assertEquals("Square kilometers (km²)", summary(AREA));
        choose(LENGTH, 1);
        assertEquals("1", AppSettings.getPreferences(app).getString("length_unit", null));
        assertEquals("Kilometers (km)", summary(LENGTH));
    }

    private boolean keptOn() {
        return (activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void keepScreenOnSetsAndClearsTheFlagAlsoAfterReopening() {
        open();
        assertFalse(keptOn());
        // Each click toggles the row; the flag is read from the window attributes, and reopening
        // checks that a new screen applies the stored value.
        click(KEEP_ON);
        assertTrue(keptOn());
        open();
        assertTrue(keptOn());
        click(KEEP_ON);
        assertFalse(keptOn());
        open();
        assertFalse(keptOn());
    }

    @Test
    public void themeAndGpsAccuracyOnlyForPremium() {
        open();
        // For a free user, the theme and GPS accuracy rows are disabled while an ordinary row such
        // as keep screen on stays enabled.
        assertFalse(list.getAdapter().isEnabled(THEME));
        assertFalse(list.getAdapter().isEnabled(GPS_ACCURACY));
        assertTrue(list.getAdapter().isEnabled(KEEP_ON));
        AppSettings.setPremium(app, true);
        open();
        assertTrue(list.getAdapter().isEnabled(THEME));
        assertTrue(list.getAdapter().isEnabled(GPS_ACCURACY));
    }

    private int titleColor() {
        ArrayList<View> found = new ArrayList<>();
        // The row title is found by its text, and its color shows which theme the list was drawn
        // with.
        list.findViewsWithText(found, "Keep screen on", View.FIND_VIEWS_WITH_TEXT);
        return ((TextView) found.get(0)).getCurrentTextColor();
    }

    private void restartsWithTheme(int theme) {
        // Picking a theme finishes the screen and starts a new one; show() takes that intent, so
        // the checks that follow look at the restarted screen.
        choose(THEME, theme);
        assertTrue(activity.isFinishing());
        show(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void darkThemeRestartsDarkAndLightRestores() {
        AppSettings.setPremium(app, true);
        open();
        restartsWithTheme(1);
        // The dark theme gives the list the dark background color and white titles; going back to
        // light gives a #f2f2f2 background and titles that are not white.
        assertEquals(app.getColor(resources.Colors.dark_background), ((ColorDrawable) list.getBackground()).getColor());
        assertEquals(Color.WHITE, titleColor());
        restartsWithTheme(0);
        assertEquals(Color.parseColor("#f2f2f2"), ((ColorDrawable) list.getBackground()).getColor());
        assertNotEquals(Color.WHITE, titleColor());
    }
}

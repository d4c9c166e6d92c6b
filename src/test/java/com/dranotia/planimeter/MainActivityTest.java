/*
 * Robolectric tests for MainActivity's start flow and map drawing: a free start shows an app-open
 * ad before the loading screen lifts, a premium start skips it, and the map draws only visible
 * shapes, areas as polygons and routes as polylines. setUp seeds the visible area Field, the
 * hidden area Garden and the visible route Walk, so a normal start draws 1 polygon and 1 polyline.
 * map fetches the GoogleMap by idling after getMapAsync, and the lifecycle tests drive an
 * ActivityController away from the screen and back after changing preferences.
 */
package com.dranotia.planimeter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;


import com.dranotia.planimeter.activity.MainActivity;
import com.dranotia.planimeter.activity.PremiumActivity;
import com.dranotia.planimeter.activity.SettingsActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import mapshape.AreaShape;
import mapshape.MapShape;
import mapshape.RouteShape;
import resources.Ids;
import settings.AppSettings;
import shapes.store.ShapeStore;
import utils.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ShapeStore store;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared before the store is fetched, so these three shapes are the only
        // ones it holds.
        AppTestHelper.resetSingletons();
        store = ShapeStore.getInstance(ctx);
        store.replaceShape(new AreaShape(1, 100, 40, "Field", 1, pts(10, 20, 11, 21), 0));
        store.replaceShape(new AreaShape(2, 50, 30, "Garden", 0, pts(30, 40, 31, 41), 0));
        store.replaceShape(new RouteShape(3, 500, "Walk", 1, pts(50, 60, 52, 62), 0));
    }

    /**
     * Three corners of a rectangle, (lat1,lng1), (lat2,lng1) and (lat2,lng2); for Garden these are
     * (30,40), (31,40) and (31,41), which centre at 30.5, 40.5.
     */
    private static List<LatLng> pts(double lat1, double lng1, double lat2, double lng2) {
        return Arrays.asList(new LatLng(lat1, lng1), new LatLng(lat2, lng1), new LatLng(lat2, lng2));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GoogleMap map(MainActivity activity) {
        // A one-element array lets the lambda store its result; the idle after it runs the
        // callback, without which the slot would still be null.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(Ids.map_view)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    private static void assertDrawn(GoogleMap map, int polygons, int polylines) {
        assertEquals(polygons, map.getPolygons().size());
        assertEquals(polylines, map.getPolylines().size());
    }

    private MainActivity startPremium() {
        // Setting both premium and ads_removed means no ad is shown; the idle then finishes the
        // work posted during start.
        AppSettings.setPremium(ctx, true);
        AppSettings.setAdsRemoved(ctx, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void freeStartShowsAppOpenAdThenDrawsVisibleShapes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = activity.findViewById(Ids.loading_screen);
        // The loading screen covers the map until the ad flow ends.
        assertEquals(View.VISIBLE, loading.getVisibility());
        idle(); // consent, ads init, ad load and show
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Showing the ad stores its time under last_interstitial_time; the check allows up to a
        // minute of difference from now.
        long shownAt = AppSettings.getPreferences(ctx).getLong("last_interstitial_time", 0);
        assertTrue(Math.abs(System.currentTimeMillis() - shownAt) < 60000);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Nothing is drawn while the ad is open.
        assertDrawn(map(activity), 0, 0);

        ad.dismiss(); // the user closes the ad
        idle();
        assertEquals(View.GONE, loading.getVisibility());
        GoogleMap map = map(activity);
        // Closing the ad lifts the loading screen and draws Field and Walk, but not the hidden
        // Garden.
        assertDrawn(map, 1, 1);
        // Points keep their order: Field's first latitude is 10 and Walk's is 50.
        assertEquals(10, map.getPolygons().get(0).getPoints().get(0).latitude, 0);
        assertEquals(50, map.getPolylines().get(0).getPoints().get(0).latitude, 0);

        // a second start within three minutes shows no ad and starts the screen at once
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The latest dialog is still the first ad, so this start opened no new one.
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertDrawn(map(second), 1, 1);
    }

    @Test
    public void consentAndAdsInitSlowerThanFallbackLeaveTheReleasedScreenAlone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15)); // consent and ads init still pending
        idle(); // the fallback fires first, then consent and ads init complete
        // The fallback has already released the screen, so late consent and ads init neither bring
        // back the loading screen nor show an ad.
        assertEquals(View.GONE, activity.findViewById(Ids.loading_screen).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertDrawn(map(activity), 1, 1);
    }

    @Test
    public void premiumStartShowsNoAdAndAppliesStoredLocale() {
        AppSettings.getPreferences(ctx).edit().putString("locale", "de").apply();
        ((PlanimeterApp) ctx).applyStoredLocale();
        MainActivity activity = startPremium();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(Ids.loading_screen).getVisibility());
        assertDrawn(map(activity), 1, 1);
        assertEquals("de", Locale.getDefault().getLanguage());
        Configuration config = activity.getResources().getConfiguration();
        // Both the JVM default locale and the activity's resource configuration switch to "de".
        assertEquals("de", config.getLocales().get(0).getLanguage());
    }

    @Test
    public void menuOpensHistorySettingsPremiumAndBackClosesHistory() {
        MainActivity activity = startPremium();
        View panel = activity.findViewById(Ids.history_panel);
        // A RoboMenuItem carrying only the id is enough for the activity to act on the item.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(Ids.action_history)));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(((ViewGroup) panel).getChildCount() > 0);
        // With History open, back closes the panel instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onOptionsItemSelected(new RoboMenuItem(Ids.action_settings));
        // Settings and Premium each start their activity by explicit component.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(Ids.action_premium));
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showOnMapCallsLeaveHistoryAndMoveCamera() {
        MainActivity activity = startPremium();
        GoogleMap map = map(activity);
        View panel = activity.findViewById(Ids.history_panel);
        // The store lists shapes by descending id, Walk, Garden and then Field, so index 1 is
        // Garden.
        MapShape garden = (MapShape) store.getShapes().get(1);
        List<Consumer<MapShape>> calls = Arrays.asList(activity::onItemSelected, activity::onItemChosen, activity::onItemShown);
        for (Consumer<MapShape> call : calls) {
            activity.onOptionsItemSelected(new RoboMenuItem(Ids.action_history));
            // The camera is moved to (0,0) before each call, so the assertions prove that this
            // call moved it.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(new LatLng(0, 0)).build(), 0));
            call.accept(garden);
            idle();
            assertEquals(View.GONE, panel.getVisibility());
            // Garden spans latitudes 30 to 31 and longitudes 40 to 41, so the camera centres at
            // 30.5, 40.5.
            assertEquals(30.5, map.getCameraPosition().target.latitude, 1e-9);
            assertEquals(40.5, map.getCameraPosition().target.longitude, 1e-9);
        }
    }

    @Test
    public void mapFollowsDataUpdatesCategoryAndImport() {
        MainActivity activity = startPremium();
        GoogleMap map = map(activity);
        MapShape garden = (MapShape) store.getShapes().get(1);
        garden.setVisible(1);
        // onDataUpdated redraws the shape it is given: with Garden now visible, 2 polygons are
        // drawn.
        activity.onDataUpdated(garden);
        assertDrawn(map, 2, 1);
        MapShape field = (MapShape) store.getShapes().get(2); // a fresh copy, as History passes it
        field.setVisible(0);
        activity.onDataUpdated(field);
        assertDrawn(map, 1, 1);
        // The polygon left is Garden's, whose first latitude is 30.
        assertEquals(30, map.getPolygons().get(0).getPoints().get(0).latitude, 0);

        // Category 0 draws nothing, and category 1 draws all visible shapes again.
        activity.onCategoryChanged(0);
        assertDrawn(map, 0, 0);
        activity.onCategoryChanged(1);
        assertDrawn(map, 2, 1);

        store.setAllVisible(0);
        store.replaceShape(new RouteShape(4, 80, "Imported", 1, pts(1, 2, 3, 4), 0));
        activity.onShapesImported();
        // onShapesImported redraws from the store: after all shapes are hidden, only the newly
        // added visible route is drawn, with first latitude 1.
        assertDrawn(map, 0, 1);
        assertEquals(1, map.getPolylines().get(0).getPoints().get(0).latitude, 0);
    }

    @Test
    public void returningFromSettingsAppliesKeepScreenOnAndTheme() {
        AppSettings.setPremium(ctx, true);
        AppSettings.getPreferences(ctx).edit().putBoolean("KeepScreenOn", true).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // KeepScreenOn true sets FLAG_KEEP_SCREEN_ON on the window.
        assertTrue(keepsScreenOn(controller.get()));

        // the user changes Settings while the main screen runs, then comes back
        controller.pause().stop();
        AppSettings.getPreferences(ctx).edit().putBoolean("KeepScreenOn", false).apply();
        ThemeHelper.setThemeMode(ctx, 1);
        // Restarting after the changes clears the flag and applies theme mode 1, and no dialog
        // appears on return.
        controller.restart().start().resume();
        idle();
        MainActivity activity = controller.get();
        assertFalse(keepsScreenOn(activity));
        // In mode 1 the list has the expected solid background, and the name text has a red
        // channel of 255.
        assertHistoryRows(activity, 0xFF37474F, 255);
        assertDrawn(map(activity), 1, 1);
        assertNull(ShadowDialog.getLatestDialog());

        controller.pause().stop();
        ThemeHelper.setThemeMode(ctx, 0);
        controller.restart().start().resume();
        idle();
        // In mode 0 the list has no background, read as transparent, and the name text has a red
        // channel of 0.
        assertHistoryRows(controller.get(), Color.TRANSPARENT, 0);
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        // Only the keep-screen-on bit of the window's layout flags is tested.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static void assertHistoryRows(MainActivity activity, int background, int textRed) {
        activity.onOptionsItemSelected(new RoboMenuItem(Ids.action_history));
        idle();
        View list = activity.findViewById(Ids.history_list);
        // A missing background counts as TRANSPARENT; any other background must be a
        // ColorDrawable, or the cast throws ClassCastException.
        int shown = list.getBackground() == null ? Color.TRANSPARENT : ((ColorDrawable) list.getBackground()).getColor();
        assertEquals(background, shown);
        // findViewById returns the first name view in the hierarchy, the top row's.
        TextView name = activity.findViewById(Ids.shape_name);
        assertEquals(textRed, Color.red(name.getCurrentTextColor()));
    }
}

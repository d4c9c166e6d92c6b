/*
 * Hosts the map and the History panel and keeps the drawn shapes in step with the store.
 * shapesOnMap lists every shape that now has a polygon or polyline. Every draw or removal goes
 * through drawShape and removeShape, so that list and each shape's map object agree. Map work goes
 * through withMap, which waits for the map the first time. startAfterAd begins drawing and the
 * update check; History, Settings and Premium are reached from the options menu.
 */
package com.dranotia.planimeter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.rennenia.applib.utils.AppUpdateManager;

import java.util.ArrayList;
import java.util.List;

import app.history.HistoryFragment;
import app.locale.LocaleManager;
import mapshape.AreaShape;
import mapshape.MapShape;
import mapshape.RouteShape;
import resources.Colors;
import resources.Ids;
import resources.Layouts;
import resources.Menus;
import resources.Strings;
import resources.Styles;
import settings.AppSettings;
import shapes.store.ShapeStore;
import utils.ThemeHelper;

/**
 * The map with the saved shapes whose Visible is 1, the History panel opened from the menu, and the
 * loading overlay that covers the screen while the start-up ad is pending.
 */
public class MainActivity extends AppCompatActivity {
    private MapView mapView;
    private GoogleMap map;
    private View loadingScreen;
    private View historyPanel;
    private HistoryFragment historyFragment;
    /**
     * removeAllShapes walks a copy because removeShape edits this list.
     */
    private final List<MapShape> shapesOnMap = new ArrayList<>();
    /**
     * Keeps startAfterAd from checking for updates twice in one activity instance.
     */
    private boolean updateChecked = false;
    /**
     * Theme mode at creation, compared in onResume to spot a change made in Settings.
     */
    private int themeMode;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        LocaleManager.applyLocaleOverride(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeMode = ThemeHelper.getThemeMode(this);
        // Mode 1 is dark; the theme is set before setContentView so the inflated views use it.
        if (themeMode == 1) {
            setTheme(Styles.dark_theme);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, Colors.dark_background));
        }
        setContentView(Layouts.activity_main);
        mapView = findViewById(Ids.map_view);
        // The MapView must get each lifecycle call from the activity; the overrides below forward
        // them.
        mapView.onCreate(savedInstanceState);
        loadingScreen = findViewById(Ids.loading_screen);
        historyPanel = findViewById(Ids.history_panel);
        // The app's ad flow starts the screen for free users only.
        if (AppSettings.isPremium(this)) {
            startAfterAd();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    /**
     * Comes back in a theme chosen in Settings meanwhile, and applies the stored keep screen on
     * value to this window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // recreate reruns onCreate, which reads the new mode.
        if (ThemeHelper.getThemeMode(this) != themeMode) {
            recreate();
        }
        // Read on every resume, so a change made in Settings applies on return.
        if (AppSettings.getPreferences(this).getBoolean("KeepScreenOn", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Public so code outside the activity can cover the screen while an ad is pending;
     * hideLoadingScreen removes the cover.
     */
    public void showLoadingScreen() {
        loadingScreen.setVisibility(View.VISIBLE);
    }

    public void hideLoadingScreen() {
        loadingScreen.setVisibility(View.GONE);
    }

    /**
     * Draws the visible shapes and, once per screen, checks for an app update.
     */
    public void startAfterAd() {
        withMap(this::drawVisibleShapes);
        // Set before the async check starts, so a second call while it runs does not start
        // another.
        if (!updateChecked) {
            updateChecked = true;
            AppUpdateManager.getInstance().checkForUpdate(this, (updateAvailable, updateVersion) -> {
                if (updateAvailable) {
                    AppUpdateManager.getInstance().requestPreUpdate(this, updateVersion, false);
                }
            });
        }
    }

    /**
     * The first call fetches the map asynchronously and caches it; later calls run at once. Two
     * calls made before the map arrives each register their own getMapAsync, and both actions run.
     */
    private void withMap(Runnable action) {
        if (map != null) {
            action.run();
        } else {
            mapView.getMapAsync(googleMap -> {
                map = googleMap;
                action.run();
            });
        }
    }

    private void drawVisibleShapes() {
        // Clears what is drawn first, so calling this again never draws a shape twice.
        removeAllShapes();
        for (MapShape shape : (List<MapShape>) ShapeStore.getInstance(this).getShapes()) {
            if (shape.getVisible() == 1) {
                drawShape(shape);
            }
        }
    }

    private void drawShape(MapShape shape) {
        // Anything that is not an AreaShape is cast to RouteShape.
        if (shape instanceof AreaShape) {
            ((AreaShape) shape).setPolygon(map.addPolygon(new PolygonOptions()
                    .addAll(shape.getPoints()).fillColor(shape.getColor()).strokeColor(MapShape.DEFAULT_STROKE_COLOR)));
        } else {
            ((RouteShape) shape).setPolyline(map.addPolyline(new PolylineOptions()
                    .addAll(shape.getPoints()).color(MapShape.DEFAULT_STROKE_COLOR)));
        }
        // Added after the map object is stored, so removeShape can find it and remove it.
        shapesOnMap.add(shape);
    }

    private void removeShape(MapShape shape) {
        // A shape without a map object is only dropped from the list.
        if (shape instanceof AreaShape && ((AreaShape) shape).getPolygon() != null) {
            ((AreaShape) shape).getPolygon().remove();
            ((AreaShape) shape).setPolygon(null);
        } else if (shape instanceof RouteShape && ((RouteShape) shape).getPolyline() != null) {
            ((RouteShape) shape).getPolyline().remove();
            ((RouteShape) shape).setPolyline(null);
        }
        // List removal uses equals, so an equal shape object removes the drawn entry.
        shapesOnMap.remove(shape);
    }

    private void removeAllShapes() {
        for (MapShape shape : new ArrayList<>(shapesOnMap)) {
            removeShape(shape);
        }
    }

    /**
     * Leaves History and moves the camera to the shape's points.
     */
    private void showOnMap(MapShape shape) {
        closeHistory();
        List<LatLng> points = shape.getPoints();
        // With no points, the panel still closes but the camera stays put, since
        // LatLngBounds.Builder.build throws when nothing was included.
        if (!points.isEmpty()) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (LatLng point : points) {
                bounds.include(point);
            }
            // 100 is the padding in pixels around the bounds.
            withMap(() -> map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100)));
        }
    }

    /**
     * Same as onItemSelected and onItemShown: all three close History and frame the shape.
     */
    public void onItemChosen(MapShape shape) {
        showOnMap(shape);
    }

    public void onItemSelected(MapShape shape) {
        showOnMap(shape);
    }

    public void onItemShown(MapShape shape) {
        showOnMap(shape);
    }

    /**
     * Redraws one shape, or takes it off the map when it is no longer visible.
     */
    public void onDataUpdated(MapShape shape) {
        withMap(() -> {
            // Removes the drawn entry's map object before any new drawing, so a redrawn shape does
            // not leave its old outline.
            int index = shapesOnMap.indexOf(shape);
            if (index >= 0) {
                removeShape(shapesOnMap.get(index));
            }
            if (shape.getVisible() == 1) {
                drawShape(shape);
            }
        });
    }

    /**
     * 0 hides every shape; 1 draws every saved shape.
     */
    public void onCategoryChanged(int visible) {
        withMap(() -> {
            removeAllShapes();
            // Draws every stored shape whatever its Visible value; the shapes' flags are not
            // changed here.
            if (visible == 1) {
                for (MapShape shape : (List<MapShape>) ShapeStore.getInstance(this).getShapes()) {
                    drawShape(shape);
                }
            }
        });
    }

    public void onShapesImported() {
        // Imported shapes appear only if their Visible is 1.
        withMap(this::drawVisibleShapes);
    }

    private void openHistory() {
        // A new fragment each time; replace drops any fragment already in the panel.
        historyFragment = new HistoryFragment();
        historyPanel.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(Ids.history_panel, historyFragment).commit();
        setTitle(Strings.history_title);
    }

    private void closeHistory() {
        // Does nothing when History is closed, so onBackPressed and showOnMap can call it freely.
        if (historyFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(historyFragment).commit();
            historyFragment = null;
            historyPanel.setVisibility(View.GONE);
            setTitle(Strings.app_name);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With History open, the main menu is left out.
        if (historyFragment == null) {
            getMenuInflater().inflate(Menus.menu_main, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Anything the superclass handles wins over the ids below.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId = item.getItemId();
        if (itemId == Ids.action_history) {
            openHistory();
        } else if (itemId == Ids.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (itemId == Ids.action_premium) {
            startActivity(new Intent(this, PremiumActivity.class));
        } else {
            // Unknown ids are reported as unhandled.
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes History before it leaves the activity.
        if (historyFragment != null) {
            closeHistory();
        } else {
            super.onBackPressed();
        }
    }
}

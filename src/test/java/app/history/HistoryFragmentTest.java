/*
 * Robolectric tests that open the History panel from MainActivity's options menu and check its
 * rows, filters, search, visibility toggles, exports and imports against both ShapeStore and the
 * drawn GoogleMap. Each test seeds the store through area and route before calling open, which
 * builds the activity, captures the map and waits for loading to end. Rows are read back as
 * name=value strings, store visibility as name-plus-flag strings and the map as polygon/polyline
 * counts. File pickers are answered by pick, and dialogs are read only after the main looper
 * idles.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dranotia.planimeter.AppTestHelper;
import com.dranotia.planimeter.activity.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import androidx.appcompat.widget.SearchView;
import app.export.ShapeDatabaseExporter;
import mapshape.AreaShape;
import mapshape.MapShape;
import mapshape.RouteShape;
import resources.Ids;
import settings.AppSettings;
import shapes.store.ShapeStore;

/** The History screen as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private Context ctx;
    private ShapeStore store;
    private MainActivity activity;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared first so the store fetched below belongs to this test's context
        // and holds no shapes from an earlier test.
        AppTestHelper.resetSingletons();
        ctx = RuntimeEnvironment.getApplication();
        AppSettings.setPremium(ctx, true);
        // With metric_system 0, the expected values below read in metric units, such as 100 a and
        // 500 m.
        AppSettings.getPreferences(ctx).edit().putString("metric_system", "0").commit();
        store = ShapeStore.getInstance(ctx);
    }

    /**
     * Latitude steps by 1 from 50 while longitude alternates 14 and 15; for n=3 this gives
     * (50,14), (51,15), (52,14), whose centre latitude of 51 is what tappingHiddenRow checks.
     */
    private static List<LatLng> pts(int n) {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new LatLng(50 + i, 14 + (i % 2)));
        }
        return list;
    }

    /**
     * visible is 1 for shown and 0 for hidden, the same flags visible() prints; replaceShape
     * overwrites any shape stored under the same id.
     */
    private void area(long id, String name, double m2, int visible, int points) {
        store.replaceShape(new AreaShape(id, m2, 0, name, visible, pts(points), 0));
    }

    private void route(long id, String name, double m, int visible, int points) {
        store.replaceShape(new RouteShape(id, m, name, visible, pts(points), 0));
    }

    /**
     * Every test seeds the store before calling this, so the activity starts with those shapes
     * already stored.
     */
    private void open() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MapView) activity.findViewById(Ids.map_view)).getMapAsync(m -> map = m);
        menu(Ids.action_history);
        // The progress bar going GONE marks the list as loaded; idleUntil keeps idling the looper
        // while background loading finishes.
        AppTestHelper.idleUntil(() -> activity.findViewById(Ids.progress_bar).getVisibility() == View.GONE);
    }

    private void menu(int id) {
        // 100 ms of looper time lets posted menu work run before the item is looked up in the
        // options menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(id));
    }

    private View row(int i) {
        // Rows are children of the list's first child; getChildAt returns null past the last row,
        // which ends the loop in list().
        return ((ViewGroup) ((ViewGroup) activity.findViewById(Ids.history_list)).getChildAt(0)).getChildAt(i);
    }

    private String list() {
        // For a Field and a Road row in metric this yields "Field=100 a;Road=500 m;", and with no
        // rows an empty string.
        StringBuilder s = new StringBuilder();
        for (int i = 0; row(i) != null; i++) {
            s.append(((TextView) row(i).findViewById(Ids.shape_name)).getText()).append('=')
                    .append(((TextView) row(i).findViewById(Ids.shape_value)).getText()).append(';');
        }
        return s.toString();
    }

    private String visible() {
        // Reads the store, not the rows, in getShapes order, giving for example "Field0Road1".
        StringBuilder s = new StringBuilder();
        for (Object o : store.getShapes()) {
            s.append(((MapShape) o).getName()).append(((MapShape) o).getVisible());
        }
        return s.toString();
    }

    private String onMap() {
        // Areas are drawn as polygons and routes as polylines, so "0/1" means no area and one
        // route on the map.
        return map.getPolygons().size() + "/" + map.getPolylines().size();
    }

    private void popup(int row, int item) {
        // item is an id in the row's popup menu: tests use 1 to show only this shape, 3 for GPX
        // and 4 for KML export; the listener is called directly rather than through a view.
        row(row).findViewById(Ids.more_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Answers the picker the app started with the file a user chose; returns the intent it got. */
    private Intent pick(File file) throws Exception {
        // The second call drains the same intent from the started-activity queue, so
        // pressForChooser later finds only the chooser there.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        // The JVM keeps FileDescriptor shut to the framework's file:// path; a stream stands in.
        shadowOf(ctx.getContentResolver()).registerOutputStream(Uri.fromFile(file), new FileOutputStream(file, true));
        // RESULT_OK with the file's uri answers the request the activity made, as if the user had
        // chosen that file.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return started.intent;
    }

    private AlertDialog dialog() {
        // Idling first lets a dialog posted by background work show before the latest one is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Presses the dialog's positive button; returns the intent inside the chooser it started. */
    private Intent pressForChooser() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Fails unless the button started a chooser; the wrapped intent carries the share or email
        // payload.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void rowsShowNameAndValueInChosenUnits() throws Exception {
        // metric_system 1 with area_unit 2 and length_unit 1 selects acres and miles: 10000 m²
        // shows as 2.471 ac and 1000 m as 0.621 mi.
        AppSettings.getPreferences(ctx).edit().putString("metric_system", "1").putString("area_unit", "2").putString("length_unit", "1").commit();
        route(1, "Road", 1000, 1, 2);
        area(2, "Field", 10000, 1, 3);
        open();
        // Field comes before Road because rows follow descending id.
        assertEquals("Field=2.471 ac;Road=0.621 mi;", list());
    }

    @Test
    public void routesAndAreasItemsFilterAndKeepTheirState() throws Exception {
        route(1, "Road", 500, 1, 2);
        area(2, "Field", 10000, 1, 3);
        open();
        // Checking off routes leaves only the area, and 10000 m² reads as 100 a.
        menu(Ids.action_show_routes);
        AppTestHelper.idleUntil(() -> list().equals("Field=100 a;"));
        // Leaving History and opening it again keeps the routes filter.
        activity.onBackPressed();
        menu(Ids.action_history);
        AppTestHelper.idleUntil(() -> list().equals("Field=100 a;"));
        menu(Ids.action_show_areas);
        // With areas also filtered out, no rows remain and the empty text shows.
        AppTestHelper.idleUntil(() -> list().isEmpty() && activity.findViewById(Ids.empty_text).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once the menu is rebuilt, the routes item still shows the filter state as unchecked.
        assertTrue(!shadowOf(activity).getOptionsMenu().findItem(Ids.action_show_routes).isChecked());
    }

    @Test
    public void searchNarrowsByNameAndClosingRestores() throws Exception {
        route(1, "Road", 500, 1, 2);
        area(2, "Field", 10000, 1, 3);
        open();
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(Ids.action_search).getActionView();
        search.setIconified(false);
        // Matching ignores case, so FIE finds Field.
        search.setQuery("FIE", false);
        AppTestHelper.idleUntil(() -> list().equals("Field=100 a;"));
        search.setQuery("zz", false);
        TextView empty = activity.findViewById(Ids.empty_text);
        AppTestHelper.idleUntil(() -> list().isEmpty() && empty.isShown());
        assertEquals("No measurements match the search", empty.getText().toString());
        View close = search.findViewById(ctx.getResources().getIdentifier("search_close_btn", "id", "android"));
        // The first click clears the query text and the second closes the search; only then do
        // both rows return and the empty text switch back to the no-data wording.
        close.performClick();
        close.performClick();
        AppTestHelper.idleUntil(() -> list().equals("Field=100 a;Road=500 m;") && !empty.isShown());
        // The empty text is hidden yet already holds the no-data message.
        assertEquals("No measurements saved yet", empty.getText().toString());
    }

    @Test
    public void showHideAllRowToggleAndShowOnlyThisChangeStoreAndMap() throws Exception {
        route(1, "Road", 500, 1, 2);
        area(2, "Field", 10000, 1, 3);
        open();
        // Both shapes start visible: one polygon and one polyline.
        assertEquals("1/1", onMap());
        menu(Ids.action_hide_all);
        AppTestHelper.idleUntil(() -> visible().equals("Field0Road0"));
        assertEquals("0/0", onMap());
        menu(Ids.action_show_all);
        AppTestHelper.idleUntil(() -> visible().equals("Field1Road1"));
        assertEquals("1/1", onMap());
        assertTrue(((CheckBox) row(0).findViewById(Ids.visible_checkbox)).isChecked());
        // Row 0 is Field, so unchecking its box hides only the area.
        row(0).findViewById(Ids.visible_checkbox).performClick();
        AppTestHelper.idleUntil(() -> visible().equals("Field0Road1"));
        assertEquals("0/1", onMap());
        // Popup item 1 on Field shows it, hides every other shape and closes History.
        popup(0, 1);
        AppTestHelper.idleUntil(() -> visible().equals("Field1Road0"));
        assertEquals("1/0", onMap());
        assertEquals(View.GONE, activity.findViewById(Ids.history_panel).getVisibility());
    }

    @Test
    public void tappingHiddenRowShowsItOnMapAndClosesHistory() throws Exception {
        area(2, "Field", 10000, 0, 3);
        open();
        assertEquals("0/0", onMap());
        // Tapping a hidden row makes it visible, draws it and centres the camera on its points,
        // whose latitudes of 50 to 52 centre at 51.
        row(0).performClick();
        AppTestHelper.idleUntil(() -> visible().equals("Field1"));
        assertEquals("1/0", onMap());
        assertEquals(View.GONE, activity.findViewById(Ids.history_panel).getVisibility());
        assertEquals(51, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void gpxAndKmlExportWriteThePickedDocumentAndOfferShare() throws Exception {
        area(2, "Field 1", 10000, 1, 3);
        open();
        // The suggested file name joins a prefix, the format and the shape name with its space
        // turned into an underscore, so "Field 1" becomes "Field_1".
        for (int item : new int[]{3, 4}) {
            File out = new File(ctx.getCacheDir(), "out" + item);
            popup(0, item);
            Intent picker = pick(out);
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
            assertEquals(item == 3 ? "planimeter_gpx_Field_1.gpx" : "planimeter_kml_Field_1.kml", picker.getStringExtra(Intent.EXTRA_TITLE));
            org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out);
            // From the three stored points, GPX writes four trkpt elements and KML writes one
            // Polygon.
            assertEquals(item == 3 ? 4 : 1, doc.getElementsByTagName(item == 3 ? "trkpt" : "Polygon").getLength());
            assertEquals("The file has been exported.", message());
            // The share chooser streams the same uri the export wrote.
            assertEquals(Uri.fromFile(out), pressForChooser().getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void shapeWithoutPointsGetsNoPointsDialog() throws Exception {
        // A shape with zero points stops export at a "No points" dialog, and no picker is started.
        area(2, "Empty", 0, 1, 0);
        open();
        popup(0, 4);
        assertEquals("No points", shadowOf(dialog()).getTitle().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void selectionExportsExactlyTheSelectedShapesOrToastsWhenNone() throws Exception {
        route(1, "Road", 500, 1, 2);
        area(2, "Field", 10000, 1, 3);
        area(3, "Pond", 500, 1, 4);
        open();
        menu(Ids.action_select);
        assertEquals("Select measurements", activity.getTitle().toString());
        View selectAll = activity.findViewById(Ids.select_all_checkbox);
        // Two clicks select and then clear everything, so export has nothing to write and shows a
        // toast instead.
        selectAll.performClick();
        selectAll.performClick();
        activity.findViewById(Ids.export_button).performClick();
        assertEquals("Nothing selected", ShadowToast.getTextOfLatestToast());
        // A third click selects all three, and tapping row 0, Pond with the highest id, deselects
        // it, leaving Road and Field.
        selectAll.performClick();
        row(0).performClick();
        // Searching while selecting binds other shapes to the rows; the selection stays as it was.
        ((SearchView) shadowOf(activity).getOptionsMenu().findItem(Ids.action_search).getActionView()).setQuery("Road", false);
        AppTestHelper.idleUntil(() -> list().equals("Road=500 m;"));
        activity.findViewById(Ids.export_button).performClick();
        File out = new File(ctx.getCacheDir(), "backup.db");
        // Exporting a selection writes an SQLite file, so the picker asks for that MIME type.
        assertEquals("application/x-sqlite3", pick(out).getType());
        assertEquals("The backup has been exported.", message());
        // A finished export leaves selection mode and hides its bar.
        assertEquals(View.GONE, activity.findViewById(Ids.selection_bar).getVisibility());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(out.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Lists each exported shape id with its point count in id order: Road, id 1, has 2 points
        // and Field, id 2, has 3.
        assertEquals("1:2,2:3", DatabaseUtils.stringForQuery(db, "SELECT group_concat(ShapeId || ':' || n) FROM"
                + " (SELECT s.ShapeId, (SELECT COUNT(*) FROM MapPoints p WHERE p.ShapeId = s.ShapeId) n FROM MapShapes s ORDER BY s.ShapeId)", null));
        // 2 + 3 = 5 points; Pond's 4 points are not in the file.
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "MapPoints"));
        db.close();
    }

    @Test
    public void importingBackupShowsSummaryAndRedrawsMap() throws Exception {
        for (int id = 1; id <= 5; id++) {
            area(id, "A" + id, 100, 1, 3);
        }
        // All five areas are backed up before three are deleted, so the file holds two shapes that
        // are still stored and three that are not.
        ShapeDatabaseExporter.exportDatabase(ctx, new long[]{1, 2, 3, 4, 5}, "backup.db", null);
        for (int id = 3; id <= 5; id++) {
            store.deleteShape(new AreaShape(id, 0, 0, "", 0, 0));
        }
        open();
        // Only the two areas that remain are drawn before the import.
        assertEquals("2/0", onMap());
        menu(Ids.action_import);
        // The picked file is the backup that exportDatabase wrote under the files directory.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(new File(ctx.getFilesDir(), "backup.db")).getAction());
        // Of 5 shapes in the file, ids 1 and 2 are still stored and count as duplicates, so 3 are
        // added.
        assertEquals("Measurements in the file: 5\nDuplicates: 2\nAdded: 3", message());
        shadowOf(Looper.getMainLooper()).idle();
        // After the redraw, all five areas are on the map.
        assertEquals("5/0", onMap());
        for (Polygon polygon : map.getPolygons()) {
            assertEquals(3, polygon.getPoints().size()); // the skipped shapes keep their own points
        }
    }

    @Test
    public void importingNonDatabaseShowsErrorWhoseReportOpensEmailChooser() throws Exception {
        File bad = new File(ctx.getCacheDir(), "notes.txt");
        // Plain text cannot be opened as a database, so the import ends in an error dialog whose
        // report button opens an email chooser.
        Files.write(bad.toPath(), "just some text, not a database".getBytes());
        open();
        menu(Ids.action_import);
        pick(bad);
        assertEquals("The file could not be imported.", message());
        assertEquals("help@support.example", pressForChooser().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void infoItemShowsItsDialog() throws Exception {
        open();
        menu(Ids.action_info);
        assertTrue(message().startsWith("Tap a measurement to show it on the map."));
    }
}

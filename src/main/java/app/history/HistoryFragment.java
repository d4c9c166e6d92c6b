/*
 * Lists the stored shapes (routes and areas) from ShapeStore, lets the user search, show or hide
 * them, and exports or imports them, passing every visibility or data change on to the hosting
 * MainActivity. Loading and searching run as AsyncTasks whose results replace the adapter's items
 * on the main thread, both filtered by two boolean preferences that default to true. Visibility
 * writes go to the store on one-off background executors while the adapter and activity are
 * updated at once. Single-shape GPX/KML export and multi-select database export first write a file
 * into the app's files directory, then ask the user for a destination document; the result
 * callbacks find that file again through the exportFile and exportFileName fields. Launchers are
 * registered in onCreate, views are bound in onViewCreated, and onResume reloads the list.
 */
package app.history;

import app.adapter.ItemAdapter;
import app.export.DocumentFileIo;
import app.export.GpxWriter;
import export.KmlWriter;
import app.export.ShapeDatabaseExporter;
import app.export.ShapeDatabaseImporter;
import utils.ThemeHelper;
import mapshape.MapShape;
import resources.Colors;
import resources.Ids;
import resources.Layouts;
import resources.Menus;
import resources.Strings;
import settings.AppSettings;
import shapes.store.ShapeStore;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotia.planimeter.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;

public class HistoryFragment extends Fragment implements ItemAdapter.Listener, View.OnClickListener, ShapeDatabaseImporter.ImportCallback, ShapeDatabaseExporter.ExportCallback {

    /**
     * Shared store instance, fetched in onCreate; the background tasks and the visibility
     * runnables all use it.
     */
    private ShapeStore routeDatabase;
    private ItemAdapter routeAdapter;
    private RecyclerView routeRecyclerView;
    private ProgressBar progressBar;
    private TextView emptyText;
    private MenuItem routesMenuItem;
    private MenuItem areasMenuItem;

    private View actionBar;
    private AppCompatCheckBox selectAllCheckBox;
    private Button exportButton;
    private Button cancelButton;
    private View actionBarOverlay;

    private Uri fileUri;
    /**
     * Internal file written by the last shareFile call; onXmlPicked copies this file to the
     * document the user picked, so a second export started before the picker returns replaces it.
     */
    private File exportFile;
    /**
     * Name of the last database export, set in onClick before the exporter runs and read again by
     * both the export callback and onDbPicked to rebuild the same path in the files directory.
     */
    private String exportFileName;
    /**
     * Preference keys for the two menu filters; every read here defaults to true, so both kinds of
     * shape are listed until the user unchecks one.
     */
    private final String showRoutesKey = "history_show_routes";
    private final String showAreasKey = "history_show_areas";

    private ActivityResultLauncher<Intent> exportLauncher;
    private ActivityResultLauncher<Intent> backupLauncher;
    private ActivityResultLauncher<Intent> importLauncher;

    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryListener;
    /**
     * Most recent search; searchRoutes cancels it before starting another one.
     */
    private RouteSearchTask searchTask = null;

    private boolean selectionMode = false;

    /**
     * Writes the text into the app's files directory under the target name, then opens the system
     * "create document" picker with that name suggested. The picked URI arrives through the given
     * launcher (exportLauncher for GPX/KML), whose callback copies exportFile there. Any failure,
     * including a null context, is only printed and the user sees nothing.
     */
    private void shareFile(String targetFileName, String content, ActivityResultLauncher<Intent> launcher) {
        try {
            exportFile = new File(this.getContext().getFilesDir(), targetFileName);
            try (FileOutputStream os = new FileOutputStream(exportFile)) {
                // String.getBytes() encodes with the platform default charset.
                os.write(content.getBytes());
            }
            // The authority is the package name plus ".fileprovider"; it has to match a provider
            // declared in the manifest, otherwise getUriForFile throws and the catch below
            // swallows it.
            fileUri = FileProvider.getUriForFile(this.getContext(), this.getContext().getPackageName() + ".fileprovider", exportFile);
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_TITLE, targetFileName);
            launcher.launch(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a backup file name from the locale's short date plus the current hour and minute,
     * each padded to two digits: at 7:05 the time part is "_07_05". Slashes, dots and commas in
     * the formatted date become underscores, so the name works whichever separator the locale
     * uses. Each Calendar.getInstance() call reads the clock again.
     */
    private String makeDbFileName() {
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        Date date = new Date();
        String hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 9 ? Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + "" : "0" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String minutes = Calendar.getInstance().get(Calendar.MINUTE) > 9 ? Calendar.getInstance().get(Calendar.MINUTE) + "" : "0" + Calendar.getInstance().get(Calendar.MINUTE);
        String timeStr = "_" + hour + "_" + minutes;
        return "planimeter_measurments_" + df.format(date).replace("/", "_").replace(".", "_").replace(",", "_") + timeStr + ".db";
    }

    /**
     * Sanitises the shape name for use as a file name by turning slashes, dots, commas, spaces and
     * colons into underscores. For example a shape named "North field: 2" with extension "gpx"
     * gives prefix + "North_field__2.gpx", because the colon and the space each become an
     * underscore.
     */
    private String buildExportName(String prefix, MapShape shape, String extension) {
        String baseName = prefix + shape.getName()
                .replace("/", "_")
                .replace(".", "_")
                .replace(",", "_")
                .replace(" ", "_")
                .replace(":", "_");
        return baseName + "." + extension;
    }

    private SharedPreferences getPreferences() {
        return AppSettings.getPreferences(getContext());
    }

    private static void ignoreGpxError(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void ignoreKmlError(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissImportSummary(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Wired to the select-all checkbox in onViewCreated; checking selects every adapter item and
     * unchecking clears the selection.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            routeAdapter.selectAll();
        } else {
            routeAdapter.clearSelection();
        }
    }

    /**
     * Result of the GPX/KML destination picker. A cancelled picker or a missing URI does nothing,
     * and the internal copy stays in the files directory. On success DocumentFileIo reports back
     * through this fragment's onExported or onError with the FILE_XML type.
     */
    private void onXmlPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getData();
            if (uri != null) {
                DocumentFileIo.writeToUri(getContext(), exportFile, uri, this, DocumentFileIo.ExportFileType.FILE_XML);
            }
        }
    }

    /**
     * Result of the database destination picker. It rebuilds the source path from exportFileName
     * instead of using exportFile, because the database export never goes through shareFile.
     */
    private void onDbPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getData();
            if (uri != null) {
                DocumentFileIo.writeToUri(getContext(), new File(getContext().getFilesDir(), exportFileName), uri, this, DocumentFileIo.ExportFileType.FILE_DB);
            }
        }
    }

    /**
     * The chosen file goes to ShapeDatabaseImporter, which answers through onImported or
     * onImportError.
     */
    private void onRoutesFilePicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getData();
            if (uri != null) {
                ShapeDatabaseImporter.importDatabase(getContext(), uri, this);
            }
        }
    }

    private static void closeExportDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sends the exported document's URI to another app through the system chooser after closing
     * the dialog.
     */
    private void shareUri(Uri uri, DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        getContext().startActivity(Intent.createChooser(intent, getContext().getString(Strings.share)));
    }

    private static void confirmDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissErrorDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void reportErrorFromDialog(String errorMsg, DialogInterface dialog, int which) {
        sendErrorReport(errorMsg);
        dialog.dismiss();
    }

    /**
     * registerForActivityResult must run before the fragment is created, which is why onCreate
     * calls this; launching a launcher registered later would throw.
     */
    private void registerLaunchers() {
        exportLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onXmlPicked(result)
        );

        backupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onDbPicked(result)
        );

        importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onRoutesFilePicked(result)
        );
    }

    /**
     * Opens a chooser for a plain-text message to the fixed support address. The body holds the
     * error text, the app name and version name, the OS release and the device model. If the
     * version lookup throws, the version is reported as "Unknown". If no app can take the chooser,
     * a toast is shown.
     */
    private void sendErrorReport(String errorMsg) {
        String reportText = "Error message:\n\n" + errorMsg + "\n";
        String versionName = "Unknown";
        try {
            versionName = this.getContext().getPackageManager().getPackageInfo(this.getContext().getPackageName(), 0).versionName;
        } catch (Exception ex) {
            versionName = "Unknown";
        }
        reportText += "\n--------------------------------------------------\n" +
                "APP: " + getString(Strings.app_name) +
                " v." + versionName +
                "\nVersion: " + Build.VERSION.RELEASE +
                "\nModel: " + Build.MODEL;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Planimeter: Import file error");
        intent.putExtra(Intent.EXTRA_TEXT, reportText);

        try {
            this.getContext().startActivity(Intent.createChooser(intent, getString(Strings.share)));
        } catch (Exception ex) {
            Toast.makeText(this.getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Import failures from ShapeDatabaseImporter open the same non-cancellable error dialog as
     * export failures, so the user can send the raw message.
     */
    @Override
    public void onImportError(String errorMsg) {
        showErrorDialog(getString(Strings.import_title), getString(Strings.import_error_message), errorMsg);
    }

    /**
     * Entering selection mode shows the action bar and its overlay, marks every item as selected
     * and changes the title. Leaving it reverses all of these. The full notify is needed because
     * every row's checkbox state changes.
     */
    private void setSelectionMode(boolean enabled) {
        selectionMode = enabled;
        if (enabled) {
            actionBar.setVisibility(View.VISIBLE);
            actionBarOverlay.setVisibility(View.VISIBLE);
            routeAdapter.setAllSelected(true);
            getActivity().setTitle(getString(Strings.selection_title));
        } else {
            actionBar.setVisibility(View.GONE);
            actionBarOverlay.setVisibility(View.GONE);
            routeAdapter.setAllSelected(false);
            getActivity().setTitle(getString(Strings.history_title));
        }
        routeAdapter.notifyDataSetChanged();
    }

    /**
     * The message depends on the export type; any type other than FILE_DB or FILE_XML leaves it
     * empty. Share forwards the destination URI and Close only dismisses.
     */
    private void showExportDialog(Uri uri, DocumentFileIo.ExportFileType fileType) {
        String messageText = "";
        if (fileType == DocumentFileIo.ExportFileType.FILE_DB) {
            messageText = getString(Strings.db_export_finished);
        } else if (fileType == DocumentFileIo.ExportFileType.FILE_XML) {
            messageText = getString(Strings.file_export_finished);
        }
        new AlertDialog.Builder(getContext())
                .setMessage(messageText)
                .setPositiveButton(Strings.share, (dialog, id) -> shareUri(uri, dialog, id))
                .setNegativeButton(Strings.close, (dialog, id) -> closeExportDialog(dialog, id))
                .create()
                .show();
    }

    private void showInfoDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(Strings.info_message)
                .setPositiveButton(Strings.ok, (dialog, id) -> confirmDialog(dialog, id))
                .create()
                .show();
    }


    /**
     * Not cancellable, so the user has to pick OK or Report; Report passes the raw error text to
     * sendErrorReport.
     */
    private void showErrorDialog(String title, String message, String errorMsg) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setTitle(title)
                .setNegativeButton(Strings.ok, (dialog, id) -> dismissErrorDialog(dialog, id))
                .setPositiveButton(Strings.report, (dialog, id) -> reportErrorFromDialog(errorMsg, dialog, id))
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Runs on the thread pool rather than AsyncTask's default serial executor, so a load doesn't
     * wait behind a running search.
     */
    private void reloadRoutes() {
        new RouteLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void openRoute(final MapShape shape) {
        ((MainActivity) getActivity()).onItemChosen(shape);
    }

    /**
     * Hides every shape in the store and then makes only this one visible, on a background thread.
     * The adapter switches to category 0, the value hide-all also uses, with only this shape
     * marked 1. The activity calls run immediately, so they can happen before the store write has
     * finished.
     */
    @Override
    public void showOnlyRoute(final MapShape shape) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                routeDatabase.setAllVisible(0);
                shape.setVisible(1);
                routeDatabase.updateVisible(shape);
            }
        });
        routeAdapter.setCategory(0);
        routeAdapter.setStatusById(shape.getShapeId(), 1);
        routeAdapter.notifyDataSetChanged();

        ((MainActivity) getActivity()).onCategoryChanged(0);
        ((MainActivity) getActivity()).onDataUpdated(shape);
        ((MainActivity) getActivity()).onItemShown(shape);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Error callback for DocumentFileIo.writeToUri, which gets this fragment as its callback.
     */
    @Override
    public void onError(String errorText) {
        showErrorDialog(getString(Strings.export_error_title), getString(Strings.export_error_message), errorText);
    }

    /**
     * A shape that is already visible skips the database write and the data update. It is shown
     * on the map either way.
     */
    @Override
    public void onRouteStatusChanged(final MapShape shape) {
        if (shape.getVisible() != 1) {
            shape.setVisible(1);
            // A new executor is made for each call, so writes from separate calls are not queued
            // behind one another.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    routeDatabase.updateVisible(shape);
                }
            });
            ((MainActivity) getActivity()).onDataUpdated(shape);
        }
        ((MainActivity) getActivity()).onItemShown(shape);
    }

    /**
     * Shapes with a null or empty point list get a dialog and no file. Otherwise the GPX text goes
     * through shareFile and exportLauncher, ending in onXmlPicked.
     */
    @Override
    public void exportGpx(MapShape shape) {
        if (shape.getPoints() != null && !shape.getPoints().isEmpty()) {
            shareFile(buildExportName("planimeter_gpx_", shape, "gpx"), GpxWriter.toGpx(shape), exportLauncher);
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(Strings.no_points_message)
                    .setTitle(Strings.no_points_title)
                    .setPositiveButton(Strings.ok, (dialog, id) -> ignoreGpxError(dialog, id))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Reached after DocumentFileIo has copied a file to the picked document, for both the XML and
     * the database paths.
     */
    @Override
    public void onExported(Uri uri, DocumentFileIo.ExportFileType fileType) {
        showExportDialog(uri, fileType);
    }

    /**
     * Cancels the previous search with interrupt before starting the new one. A cancelled
     * AsyncTask calls onCancelled instead of onPostExecute, so an older, slower query cannot
     * overwrite newer results.
     */
    public void searchRoutes(String query) {
        if (searchTask != null && !searchTask.isCancelled()) {
            searchTask.cancel(true);
            searchTask = null;
        }
        searchTask = new RouteSearchTask();
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
    }

    /**
     * The third value is the count of new records: 10 total with 3 duplicates reports 7. The
     * activity is told about the import right after the dialog is shown, without waiting for OK.
     */
    @Override
    public void onImported(long totalRecords, long duplicateCount) {
        String resultMessage = getString(Strings.import_summary,
                "" + totalRecords,
                "" + duplicateCount,
                "" + (totalRecords - duplicateCount));
        new AlertDialog.Builder(getContext())
                .setMessage(resultMessage)
                .setTitle(Strings.import_title)
                .setPositiveButton(Strings.ok, (dialog, id) -> dismissImportSummary(dialog, id))
                .setCancelable(false)
                .create()
                .show();
        ((MainActivity) getActivity()).onShapesImported();
    }

    /**
     * Same flow as exportGpx, but with KML text and a ".kml" name.
     */
    @Override
    public void exportKml(MapShape shape) {
        if (shape.getPoints() != null && !shape.getPoints().isEmpty()) {
            shareFile(buildExportName("planimeter_kml_", shape, "kml"), KmlWriter.toKml(shape), exportLauncher);
        } else {
            new AlertDialog.Builder(getContext())
                    .setMessage(Strings.no_points_message)
                    .setTitle(Strings.no_points_title)
                    .setPositiveButton(Strings.ok, (dialog, id) -> ignoreKmlError(dialog, id))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Handles the cancel and export buttons of the selection bar.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == Ids.cancel_button) {
            setSelectionMode(false);
        } else if (viewId == Ids.export_button) {
            // With nothing selected only a toast appears and the bar stays open.
            long[] selectedIds = routeAdapter.getSelectedIds();
            if (selectedIds.length > 0) {
                // Stored in the field first, because both the callback below and onDbPicked read
                // it later.
                exportFileName = makeDbFileName();
                // This anonymous callback replaces the fragment's own onExported for this step.
                // After the exporter has written the file, it opens the destination picker through
                // backupLauncher and leaves selection mode. The export dialog appears only later,
                // when onDbPicked's copy reports back.
                ShapeDatabaseExporter.exportDatabase(this.getContext(), selectedIds, exportFileName, new ShapeDatabaseExporter.ExportCallback() {
                    @Override
                    public void onExported(Uri uri, DocumentFileIo.ExportFileType fileType) {
                        File sourceFile = new File(getContext().getFilesDir(), exportFileName);
                        DocumentFileIo.launchCreateDocument(getContext(), exportFileName, sourceFile, backupLauncher);
                        setSelectionMode(false);
                    }

                    @Override
                    public void onError(String errorText) {
                        showErrorDialog(getString(Strings.export_error_title), getString(Strings.export_error_message), errorText);
                    }
                });
            } else {
                Toast.makeText(getContext(), Strings.nothing_selected, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * setHasOptionsMenu makes the framework call onCreateOptionsMenu and onOptionsItemSelected for
     * this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        routeDatabase = ShapeStore.getInstance(this.getContext());
        registerLaunchers();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(Menus.menu_history, menu);
        MenuItem searchItem = menu.findItem(Ids.action_search);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            // searchView stays null when the menu has no search item, and the block below is then
            // skipped.
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search rebuilds the options menu so the other items come back
                    // in their normal state.
                    getActivity().invalidateOptionsMenu();
                    return true;
                }
            });

            queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    searchRoutes(newText);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting does nothing more, since results already follow each text change.
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Brings back the normal empty text, which a search with no hits had replaced,
                    // and reloads the unfiltered list.
                    emptyText.setText(Strings.no_measurements);
                    reloadRoutes();
                    return true;
                }
            });
        }
        routesMenuItem = menu.findItem(Ids.action_show_routes);
        areasMenuItem = menu.findItem(Ids.action_show_areas);
        // The checked states come from the stored preferences, defaulting to true, so the menu
        // matches what RouteLoadTask will filter by.
        routesMenuItem.setChecked(getPreferences().getBoolean(showRoutesKey, true));
        areasMenuItem.setChecked(getPreferences().getBoolean(showAreasKey, true));
        MenuCompat.setGroupDividerEnabled(menu, true);
        // Trailing spaces pad the menu title
        menu.findItem(Ids.action_show_all).setTitle(getString(Strings.show_all) + "         ");
        // The info item is shown only when AppSettings reports the feature as enabled.
        menu.findItem(Ids.action_info).setVisible(AppSettings.isFeatureEnabled(getContext()));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layouts.fragment_history, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == Ids.action_show_areas) {
            // The filter items are toggled by hand. The new value is committed before
            // reloadRoutes, so the background load reads it.
            boolean newAreaValue = !item.isChecked();
            item.setChecked(newAreaValue);
            getPreferences().edit().putBoolean(showAreasKey, newAreaValue).commit();
            reloadRoutes();
        } else if (itemId == Ids.action_show_routes) {
            boolean newRouteValue = !item.isChecked();
            item.setChecked(newRouteValue);
            getPreferences().edit().putBoolean(showRoutesKey, newRouteValue).commit();
            reloadRoutes();
        } else if (itemId == Ids.action_show_all) {
            // Show-all marks every stored shape visible in the background, while the adapter and
            // activity switch to category 1 right away.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    routeDatabase.setAllVisible(1);
                }
            });
            routeAdapter.setCategory(1);
            routeAdapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).onCategoryChanged(1);
        } else if (itemId == Ids.action_hide_all) {
            // Hide-all mirrors show-all with visibility 0 and category 0.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    routeDatabase.setAllVisible(0);
                }
            });
            routeAdapter.setCategory(0);
            routeAdapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).onCategoryChanged(0);
        } else if (itemId == Ids.action_select) {
            setSelectionMode(true);
        } else if (itemId == Ids.action_import) {
            ShapeDatabaseImporter.launchImportPicker(importLauncher);
        } else if (itemId == Ids.action_info) {
            showInfoDialog();
        }
        // Runs after every menu item, including ones not handled above.
        searchView.setOnQueryTextListener(queryListener);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading on every resume picks up changes made elsewhere, such as shapes imported or edited
     * from the map.
     */
    @Override
    public void onResume() {
        reloadRoutes();
        super.onResume();
        applyBackground();
    }

    /**
     * Only theme mode 1 changes the list background; any other mode keeps the color from the
     * layout.
     */
    private void applyBackground() {
        if (ThemeHelper.getThemeMode(getContext()) == 1) {
            routeRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), Colors.light_background));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The row-click override makes a hidden shape visible, stores that in the background and
        // reports the data change. Then it calls onItemSelected, where onRouteStatusChanged calls
        // onItemShown.
        routeAdapter = new ItemAdapter(getContext(), this) {
            @Override
            public void onItemClicked(final MapShape shape) {
                if (shape.getVisible() != 1) {
                    shape.setVisible(1);
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            routeDatabase.updateVisible(shape);
                        }
                    });
                    ((MainActivity) getActivity()).onDataUpdated(shape);
                }
                ((MainActivity) getActivity()).onItemSelected(shape);
            }
        };
        // These views must be bound before reloadRoutes below, because the load task shows the
        // progress bar and writes to emptyText and the adapter.
        routeRecyclerView = view.findViewById(Ids.history_list);
        routeRecyclerView.setAdapter(routeAdapter);
        progressBar = view.findViewById(Ids.progress_bar);
        emptyText = view.findViewById(Ids.empty_text);
        actionBar = view.findViewById(Ids.selection_bar);
        exportButton = view.findViewById(Ids.export_button);
        cancelButton = view.findViewById(Ids.cancel_button);
        actionBarOverlay = view.findViewById(Ids.selection_overlay);
        selectAllCheckBox = view.findViewById(Ids.select_all_checkbox);
        selectAllCheckBox.setOnCheckedChangeListener((btnView, checked) -> onSelectAllChanged(btnView, checked));
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        exportButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        reloadRoutes();
    }

    /**
     * Flips between 1 and 0: 1 becomes 0, and 0 or any other value becomes 1. The adapter is not
     * notified here; the new state is stored in the background and passed to the activity.
     */
    @Override
    public void toggleRouteStatus(final MapShape shape) {
        shape.setVisible(shape.getVisible() == 1 ? 0 : 1);
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                routeDatabase.updateVisible(shape);
            }
        });
        ((MainActivity) getActivity()).onDataUpdated(shape);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter only exists after onViewCreated, so a hint that arrives earlier is ignored.
        if (isVisibleToUser && routeAdapter != null) {
            routeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the filtered shape list off the main thread and shows it on the main thread, with the
     * progress bar visible in between.
     */
    private class RouteLoadTask extends AsyncTask<Void, Void, ArrayList<MapShape>> {

        /**
         * Reads both filter preferences on the worker thread and lets the store filter by shape
         * kind.
         */
        protected ArrayList<MapShape> loadRoutes(Void... params) {
            boolean showAreas = getPreferences().getBoolean(showAreasKey, true);
            boolean showRoutes = getPreferences().getBoolean(showRoutesKey, true);
            return routeDatabase.queryShapes(showRoutes, showAreas);
        }

        /**
         * A null result leaves the adapter unchanged; null or empty both show the no-measurements
         * text. The progress bar is hidden in every case.
         */
        protected void showLoadedRoutes(ArrayList<MapShape> shapes) {
            if (shapes != null) {
                emptyText.setVisibility(View.GONE);
                routeAdapter.setItems(shapes);
                if (shapes.isEmpty()) {
                    emptyText.setText(Strings.no_measurements);
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                emptyText.setText(Strings.no_measurements);
                emptyText.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected ArrayList<MapShape> doInBackground(Void[] params) {
            return loadRoutes(params);
        }

        @Override
        protected void onPostExecute(ArrayList<MapShape> result) {
            showLoadedRoutes(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filters the same preference-limited list by name on a worker thread. It has no onPreExecute,
     * so it never shows the progress bar itself but hides it when done.
     */
    private class RouteSearchTask extends AsyncTask<String, Void, ArrayList<MapShape>> {

        protected ArrayList<MapShape> filterRoutes(String... params) {
            ArrayList<MapShape> filtered = new ArrayList<>();
            boolean showAreas = getPreferences().getBoolean(showAreasKey, true);
            boolean showRoutes = getPreferences().getBoolean(showRoutesKey, true);
            ArrayList<MapShape> allRoutes = routeDatabase.queryShapes(showRoutes, showAreas);
            // An empty query returns the full filtered list, so clearing the search box restores
            // every shape.
            if (params[0].length() == 0) {
                return allRoutes;
            } else {
                // Matching is a case-insensitive substring test on the name: the query "Fie"
                // matches "North field". toLowerCase uses the default locale on both sides.
                String searchText = params[0].toLowerCase();
                for (MapShape shape : allRoutes) {
                    if (shape.getName().toLowerCase().contains(searchText)) {
                        filtered.add(shape);
                    }
                }
            }
            return filtered;
        }

        /**
         * Unlike the load task, a null result shows nothing new and leaves the previous items, and
         * an empty result shows the no-search-results text instead of the no-measurements text.
         */
        protected void showFilteredResults(ArrayList<MapShape> shapes) {
            if (shapes != null) {
                emptyText.setVisibility(View.GONE);
                routeAdapter.setItems(shapes);
                if (shapes.isEmpty()) {
                    emptyText.setText(Strings.no_search_results);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected ArrayList<MapShape> doInBackground(String[] params) {
            return filterRoutes(params);
        }

        @Override
        protected void onPostExecute(ArrayList<MapShape> result) {
            showFilteredResults(result);
        }
    }
}

/*
 * Copies string resource ids into static fields; the text is resolved only when an id is passed to
 * setText, setTitle, getString or a menu.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class Strings {
    public static int app_name = R.string.app_name;
    public static int buy_premium = R.string.buy_premium;
    public static int close = R.string.close;
    public static int db_export_finished = R.string.db_export_finished;
    public static int export_error_message = R.string.export_error_message;
    public static int export_error_title = R.string.export_error_title;
    /**
     * export_gpx and export_kml, with open, show_only_this and show below, label the five actions
     * in a history row's menu.
     */
    public static int export_gpx = R.string.export_gpx;
    public static int export_kml = R.string.export_kml;
    public static int file_export_finished = R.string.file_export_finished;
    /**
     * history_title replaces the activity title while History is open; app_name restores it.
     */
    public static int history_title = R.string.history_title;
    public static int imperial_units = R.string.imperial_units;
    public static int import_error_message = R.string.import_error_message;
    public static int import_summary = R.string.import_summary;
    public static int import_title = R.string.import_title;
    public static int info_message = R.string.info_message;
    /**
     * metric_units and imperial_units name the two unit systems.
     */
    public static int metric_units = R.string.metric_units;
    public static int no_measurements = R.string.no_measurements;
    public static int no_points_message = R.string.no_points_message;
    public static int no_points_title = R.string.no_points_title;
    public static int no_search_results = R.string.no_search_results;
    public static int nothing_selected = R.string.nothing_selected;
    public static int ok = R.string.ok;
    public static int open = R.string.open;
    public static int premium_subtitle = R.string.premium_subtitle;
    public static int premium_title = R.string.premium_title;
    public static int report = R.string.report;
    public static int selection_title = R.string.selection_title;
    public static int share = R.string.share;
    public static int show = R.string.show;
    public static int show_all = R.string.show_all;
    public static int show_only_this = R.string.show_only_this;
    /**
     * A format string: PreUpdateActivity fills its argument with the version code, which is -1
     * when none was passed.
     */
    public static int update_available = R.string.update_available;
}

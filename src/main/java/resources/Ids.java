/*
 * Copies view and menu item ids from the generated R class into plain static fields, so code can
 * refer to resources.Ids instead of R. The fields are not final, so they are not compile-time
 * constants and cannot serve as switch case labels; MainActivity compares them in if chains
 * instead.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class Ids {
    /**
     * Options menu item ids, compared against MenuItem.getItemId.
     */
    public static int action_hide_all = R.id.action_hide_all;
    public static int action_history = R.id.action_history;
    public static int action_import = R.id.action_import;
    public static int action_info = R.id.action_info;
    public static int action_premium = R.id.action_premium;
    public static int action_search = R.id.action_search;
    public static int action_select = R.id.action_select;
    public static int action_settings = R.id.action_settings;
    public static int action_show_all = R.id.action_show_all;
    public static int action_show_areas = R.id.action_show_areas;
    public static int action_show_routes = R.id.action_show_routes;
    /**
     * View ids looked up with findViewById in the layouts.
     */
    public static int buy_button = R.id.buy_button;
    public static int cancel_button = R.id.cancel_button;
    public static int content_layout = R.id.content_layout;
    public static int empty_text = R.id.empty_text;
    public static int exit_button = R.id.exit_button;
    public static int export_button = R.id.export_button;
    public static int history_list = R.id.history_list;
    public static int history_panel = R.id.history_panel;
    public static int loading_screen = R.id.loading_screen;
    /**
     * map_view, loading_screen and history_panel are found in the main layout; history_panel is
     * also the fragment container.
     */
    public static int map_view = R.id.map_view;
    public static int more_button = R.id.more_button;
    public static int premium_subtitle = R.id.premium_subtitle;
    public static int premium_title = R.id.premium_title;
    public static int progress_bar = R.id.progress_bar;
    public static int scroll_content = R.id.scroll_content;
    public static int scroll_down_button = R.id.scroll_down_button;
    public static int scroll_up_button = R.id.scroll_up_button;
    public static int scroll_view = R.id.scroll_view;
    public static int select_all_checkbox = R.id.select_all_checkbox;
    /**
     * Row views of item_shape, read once per ItemHolder.
     */
    public static int select_checkbox = R.id.select_checkbox;
    public static int selection_bar = R.id.selection_bar;
    public static int selection_overlay = R.id.selection_overlay;
    public static int shape_name = R.id.shape_name;
    public static int shape_value = R.id.shape_value;
    /**
     * Buttons and message of the pre-update screen.
     */
    public static int skip_version_button = R.id.skip_version_button;
    public static int update_message = R.id.update_message;
    public static int update_now_button = R.id.update_now_button;
    public static int visible_checkbox = R.id.visible_checkbox;
}

/*
 * Menu resource ids; menu_main is inflated while History is closed.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class Menus {
    public static int menu_history = R.menu.menu_history;
    public static int menu_main = R.menu.menu_main;
}

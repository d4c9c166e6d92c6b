/*
 * Layout resource ids, passed to setContentView for activities and to inflate for the history
 * rows.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class Layouts {
    public static int activity_main = R.layout.activity_main;
    public static int activity_pre_update = R.layout.activity_pre_update;
    public static int activity_premium = R.layout.activity_premium;
    public static int fragment_history = R.layout.fragment_history;
    public static int item_shape = R.layout.item_shape;
}

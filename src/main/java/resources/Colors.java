/*
 * Background color resource ids for the dark and light themes.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class Colors {
    public static int dark_background = R.color.dark_background;
    public static int light_background = R.color.light_background;
}

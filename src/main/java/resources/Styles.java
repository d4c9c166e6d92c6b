/*
 * Exposes the generated dark theme style id as a static field.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class Styles {
    public static int dark_theme = R.style.dark_theme;
}

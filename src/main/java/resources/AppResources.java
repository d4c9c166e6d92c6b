/*
 * Exposes the primary color resource id as a field readable everywhere.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class AppResources {
    public static int colorPrimary = R.color.colorPrimary;
}

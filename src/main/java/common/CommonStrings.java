/*
 * Exposes the settings string id through a field that other packages can read.
 */
package common;

import com.dranotia.planimeter.R;

public abstract class CommonStrings {
    public static int settings = R.string.settings;
}

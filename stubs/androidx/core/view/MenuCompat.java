package androidx.core.view;

import android.view.Menu;

/**
 * Stand-in for AndroidX's MenuCompat.
 */
public class MenuCompat {
    public static void setGroupDividerEnabled(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}

package androidx.core.view;

import android.view.MenuItem;

/**
 * Stand-in for AndroidX's MenuItemCompat: hands the expand listener to the framework item.
 */
public class MenuItemCompat {

    public interface OnActionExpandListener extends MenuItem.OnActionExpandListener {
    }

    public static MenuItem setOnActionExpandListener(MenuItem item, OnActionExpandListener listener) {
        return item.setOnActionExpandListener(listener);
    }
}

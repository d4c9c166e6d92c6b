/*
 * Walks a view tree depth-first and sets the given text color on every TextView it reaches,
 * including subclasses such as Button. Other leaf views are left unchanged, and a null view is
 * ignored.
 */
package app.export;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class TextColorApplier {
    public static void setTextColorRecursive(View view, int color) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColorRecursive(group.getChildAt(i), color);
            }
        }
    }
}

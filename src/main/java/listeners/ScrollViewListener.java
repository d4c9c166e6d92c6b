/*
 * Callback that ScrollViewExt calls with the new and previous scroll offsets.
 */
package listeners;

import com.dranotia.planimeter.views.ScrollViewExt;

public interface ScrollViewListener {
    void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy);
}

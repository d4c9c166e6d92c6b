package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's SearchView over the framework one, whose query listener it takes as is.
 */
public class SearchView extends android.widget.SearchView {

    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }

    public SearchView(Context context) {
        super(context);
    }
}

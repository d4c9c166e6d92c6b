package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's SearchView over the framework one; its query listener has a() for a
 * changed query text and b() for a submitted query.
 */
public class SearchView extends android.widget.SearchView {

    public interface OnQueryTextListener {
        boolean a(String newText);

        boolean b(String query);
    }

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }
}

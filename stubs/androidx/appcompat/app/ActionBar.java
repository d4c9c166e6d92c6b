package androidx.appcompat.app;

/**
 * Stand-in for AndroidX's ActionBar over the framework action bar: r() shows the up arrow, v()
 * sets the title.
 */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void r(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void v(CharSequence title) {
        actionBar.setTitle(title);
    }
}

package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentManager: adds a fragment's view to its container and brings it
 * through its lifecycle, and takes it out again.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        for (Fragment fragment : getFragments()) {
            setFragmentResumed(fragment, resumed);
        }
    }

    private void setFragmentResumed(Fragment fragment, boolean resumed) {
        if (fragment.resumed != resumed) {
            fragment.resumed = resumed;
            if (resumed) {
                fragment.onResume();
            } else {
                fragment.onPause();
            }
        }
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : getFragments()) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        fragment.activity = activity;
        fragment.containerId = containerId;
        fragments.add(fragment);
        fragment.onCreate(null);
        ViewGroup container = activity.findViewById(containerId);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            fragment.view = view;
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        setFragmentResumed(fragment, resumed);
        activity.invalidateOptionsMenu();
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            setFragmentResumed(fragment, false);
            if (fragment.view != null) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            activity.invalidateOptionsMenu();
        }
    }
}

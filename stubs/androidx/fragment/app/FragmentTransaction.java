package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentTransaction: replace() replaces the fragment in a container,
 * remove() takes one out, commit() runs the steps in order.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> steps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        steps.add(() -> manager.replace(containerViewId, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        steps.add(() -> manager.remove(fragment));
        return this;
    }

    public int commit() {
        for (Runnable step : steps) {
            step.run();
        }
        steps.clear();
        return 0;
    }
}

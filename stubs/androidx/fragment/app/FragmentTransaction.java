package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentTransaction: m() replaces the fragment in a container, remove()
 * takes one out, f() commits, running the steps in order.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> steps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction m(int containerViewId, Fragment fragment) {
        steps.add(() -> manager.replace(containerViewId, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        steps.add(() -> manager.remove(fragment));
        return this;
    }

    public int f() {
        for (Runnable step : steps) {
            step.run();
        }
        steps.clear();
        return 0;
    }
}

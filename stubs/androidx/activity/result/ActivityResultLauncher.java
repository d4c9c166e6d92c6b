package androidx.activity.result;

/**
 * Stand-in for AndroidX's ActivityResultLauncher: starts the activity whose result the registered
 * callback receives.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}

package androidx.appcompat.app;

/**
 * Stand-in for a minified library helper that ShapeStore calls for each registered listener: a
 * listener that is a Runnable is run.
 */
public final class r_2 {
    public static void a(Object listener) {
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }
}

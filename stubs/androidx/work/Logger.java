package androidx.work;

import android.util.Log;

/**
 * Stand-in for AndroidX WorkManager's Logger: debug() writes a debug line.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

package n3;

import android.content.Context;

/**
 * Stand-in for Play Core's update manager factory.
 */
public class c_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }
}

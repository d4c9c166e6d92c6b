package s3;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform entry point: a() returns the consent information.
 */
public class f_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }
}

package i0;

import android.app.Application;

/**
 * Stand-in for the library Application class that PlanimeterApp extends.
 */
public class b_2 extends Application {
}

/*
 * Lets code outside package ads get an AdHandler, whose constructor is package-private.
 */
package ads;

import android.app.Activity;

public abstract class AdFactory {
    public static AdHandler create(Activity activity) {
        return new AdHandler(activity);
    }
}

package c;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Stand-in for AndroidX's StartActivityForResult contract: the intent is started as given and the
 * result comes back as an ActivityResult.
 */
public class c_2 {
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}

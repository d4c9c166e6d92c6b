package androidx.activity.result.contract;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Stand-in for AndroidX's activity result contracts.
 */
public final class ActivityResultContracts {
    /**
     * The intent is started as given and the result comes back as an ActivityResult.
     */
    public static class StartActivityForResult {
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }
}

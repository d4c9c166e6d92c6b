package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play Core's update options and their builder for an update type.
 */
public class AppUpdateOptions {
    public static Builder newBuilder(int updateType) {
        // The update type is dropped here, while the SDK's options keep it.
        return new Builder();
    }

    public static class Builder {
        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}

package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play Core's update info: the availability (1 none, 2 available), whether an update
 * type is allowed, and the available version code.
 */
public class AppUpdateInfo {
    private final int availableVersionCode;

    AppUpdateInfo(int availableVersionCode) {
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return availableVersionCode > 0 ? 2 : 1;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        // The update type is ignored here, while Play Core answers for each type, immediate or
        // flexible.
        return availableVersionCode > 0;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}

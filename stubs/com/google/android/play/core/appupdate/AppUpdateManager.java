package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play Core's update manager. It answers "no update" unless a test sets an available
 * version; the immediate update flow is started as an activity for result.
 */
public class AppUpdateManager {
    private static int availableVersionCode = -1;

    /** Sets the version the store offers; -1 means none. Only tests call this. */
    public static void setAvailableVersion(int versionCode) {
        availableVersionCode = versionCode;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(availableVersionCode), null);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) throws IntentSender.SendIntentException {
        if (info.updateAvailability() != 2) {
            throw new IntentSender.SendIntentException("No update available");
        }
        // This only opens the store page for the package and ignores the options, while Play Core
        // runs its own in-app update flow.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}

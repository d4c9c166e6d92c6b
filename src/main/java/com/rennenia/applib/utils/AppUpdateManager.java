/*
 * Wraps Play in-app updates in a lazily created process-wide singleton. checkForUpdate must run
 * first: it creates the Play update manager, reports through UpdateResultListener whether an
 * immediate update is available, and sets updateInProgress to match. requestPreUpdate opens
 * PreUpdateActivity unless the user skipped that version, and hands it an action that calls
 * startUpdate with a LoggingUpdateCallback. startUpdate fetches the update info again and launches
 * the immediate flow under requestCode, so the host activity receives the result under that code.
 */
package com.rennenia.applib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.rennenia.applib.activity.PreUpdateActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import settings.AppSettings;

public class AppUpdateManager {

    private static AppUpdateManager instance = null;

    private com.google.android.play.core.appupdate.AppUpdateManager updateManager;
    private final String tag = "InAppUpdate";

    public final int requestCode = 900;

    private boolean updateInProgress = false;

    /**
     * Not synchronized, so lazy creation assumes every call comes from one thread, such as the
     * main thread.
     */
    public static AppUpdateManager getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    public interface UpdateResultListener {
        void onResult(boolean updateAvailable, int updateVersion);
    }

    public interface UpdateCallback {
        void onSuccess();

        void onFail(String message);
    }

    private AppUpdateManager() {
    }

    public void checkForUpdate(final Context context, UpdateResultListener listener) {
        // Each check replaces the stored Play manager with one built from the given context, and
        // later startUpdate calls use it.
        updateManager = AppUpdateManagerFactory.create(context);
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnFailureListener(e -> onCheckFailure(listener, e));

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> onCheckResult(listener, appUpdateInfo));
    }

    public boolean getUpdateInProgress() {
        return updateInProgress;
    }

    public void requestPreUpdate(final Activity context, int updateVersion, boolean force) {
        // With force set, the screen is shown even for a version the user marked as skipped.
        if (!AppSettings.isUpdateSkipped(context, updateVersion) || force) {
            // The action is kept in a static field on PreUpdateActivity, so it holds a reference
            // to this activity until another request replaces it.
            PreUpdateActivity.updateAction = () -> startPreUpdateFlow(context);
            Intent intent = new Intent(context, PreUpdateActivity.class);
            intent.putExtra("versionCode", updateVersion);
            context.startActivity(intent);
        }
    }

    private void startPreUpdateFlow(Activity activity) {
        startUpdate(activity, new LoggingUpdateCallback(this));
    }

    public void startUpdate(final Activity activity, UpdateCallback callback) {
        if (updateManager == null) {
            // Without an earlier checkForUpdate the call returns quietly and the callback is never
            // invoked.
            return;
        }
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnFailureListener(e -> onUpdateFailure(callback, e));
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> startImmediateUpdate(activity, callback, appUpdateInfo));
    }

    private void startImmediateUpdate(Activity activity, UpdateCallback callback, AppUpdateInfo appUpdateInfo) {
        // 2: update available, 1: immediate update type
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                updateManager.startUpdateFlowForResult(appUpdateInfo, activity, AppUpdateOptions.newBuilder(1).build(), requestCode);
                // onSuccess means only that the update flow was launched, not that the update was
                // installed.
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (IntentSender.SendIntentException e) {
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }
        } else {
            if (callback != null) {
                callback.onFail("Update not available");
            }
        }
    }

    private static void onUpdateFailure(UpdateCallback callback, Exception e) {
        if (callback != null) {
            callback.onFail(e.getMessage());
        }
        Log.i("AppUpdateLog", "onFailure: " + e.getMessage());
    }

    private void onCheckFailure(UpdateResultListener listener, Exception e) {
        updateInProgress = false;
        if (listener != null) {
            // -1 stands for "no version" whenever no usable update was found.
            listener.onResult(false, -1);
        }
        Log.i("AppUpdateLog", "onFailure: " + e.getMessage());
    }

    private void onCheckResult(UpdateResultListener listener, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            // The flag is set when the check finds an eligible update, not when the flow starts,
            // so getUpdateInProgress reflects the result of the last check.
            updateInProgress = true;
            if (listener != null) {
                listener.onResult(true, appUpdateInfo.availableVersionCode());
            }
        } else {
            updateInProgress = false;
            if (listener != null) {
                listener.onResult(false, -1);
            }
        }
    }

}

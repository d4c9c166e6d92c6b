package com.rennenia.applib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.rennenia.applib.activity.PreUpdateActivity;
import com.google.android.gms.tasks.Task;

import n3.a_2;
import n3.b_2;
import n3.c_2;
import n3.d_2;

import settings.AppSettings;

/**
 * Lazily created singleton, so the state from a check carries over to a later startUpdate.
 */
public class AppUpdateManager {

    private static AppUpdateManager instance = null;

    private b_2 updateManager;
    private final String tag = "InAppUpdate";

    /**
     * The update flow is launched with this code, so the activity's result handler must compare
     * against 900.
     */
    public final int requestCode = 900;

    private boolean updateInProgress = false;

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

    /**
     * Must run before startUpdate, which silently returns while updateManager is null. The
     * listener receives (true, version), or (false, -1) both when no update applies and when the
     * lookup fails.
     */
    public void checkForUpdate(final Context context, UpdateResultListener listener) {
        updateManager = c_2.a(context);
        Task<a_2> appUpdateInfoTask = updateManager.b();

        appUpdateInfoTask.addOnFailureListener(e -> onCheckFailure(listener, e));

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> onCheckResult(listener, appUpdateInfo));
    }

    public boolean getUpdateInProgress() {
        return updateInProgress;
    }

    /**
     * Opens PreUpdateActivity unless this version was skipped; force opens it regardless. That
     * activity runs updateAction to begin the update.
     */
    public void requestPreUpdate(final Activity context, int updateVersion, boolean force) {
        if (!AppSettings.isUpdateSkipped(context, updateVersion) || force) {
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
            return;
        }
        // Update info is fetched again instead of reusing the check's result, so the decision
        // reflects current state.
        Task<a_2> appUpdateInfoTask = updateManager.b();
        appUpdateInfoTask.addOnFailureListener(e -> onUpdateFailure(callback, e));
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> startImmediateUpdate(activity, callback, appUpdateInfo));
    }

    private void startImmediateUpdate(Activity activity, UpdateCallback callback, a_2 appUpdateInfo) {
        // 2: update available, 1: immediate update type
        if (appUpdateInfo.d() == 2 && appUpdateInfo.b(1)) {
            try {
                updateManager.a(appUpdateInfo, activity, d_2.d(1).a(), requestCode);
                if (callback != null) {
                    // onSuccess means the flow was launched, not that the update was installed.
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
            listener.onResult(false, -1);
        }
        Log.i("AppUpdateLog", "onFailure: " + e.getMessage());
    }

    private void onCheckResult(UpdateResultListener listener, a_2 appUpdateInfo) {
        if (appUpdateInfo.d() == 2 && appUpdateInfo.b(1)) {
            // This flag only records whether the last check found an eligible update; nothing here
            // clears it when the flow ends.
            updateInProgress = true;
            if (listener != null) {
                listener.onResult(true, appUpdateInfo.a());
            }
        } else {
            updateInProgress = false;
            if (listener != null) {
                listener.onResult(false, -1);
            }
        }
    }

}

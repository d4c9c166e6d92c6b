/*
 * Logs the outcome of an update flow started from the pre-update screen; the manager passed to the
 * constructor is ignored.
 */
package com.rennenia.applib.utils;

import android.util.Log;

class LoggingUpdateCallback implements AppUpdateManager.UpdateCallback {
    LoggingUpdateCallback(AppUpdateManager manager) {
    }

    @Override
    public void onSuccess() {
        Log.d("InAppUpdate", "onSuccess: startPreUpdateDialog");
    }

    @Override
    public void onFail(String errorMessage) {
        Log.d("InAppUpdate", "onFail: " + errorMessage);
    }
}

/*
 * Gives the tests two tools: resetSingletons uses reflection to null the app's static instance
 * fields and resets the statics that tests control in the update, billing and locale code, while
 * idleUntil alternates looper idling with short sleeps until a condition holds.
 */
package com.dranotia.planimeter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: Robolectric keeps one class loader for a run, so the app's singletons are
 * cleared before each test; background work (AsyncTask, executors) is waited for while the main
 * looper runs what it posts.
 */
public final class AppTestHelper {

    public static void resetSingletons() throws Exception {
        clear(shapes.store.ShapeStore.class, "instance");
        clear(app.export.UnitFormatter.class, "instance");
        clear(com.rennenia.applib.utils.AppUpdateManager.class, "instance");
        clear(app.locale.LocaleManager.class, "locale");
        // Tests that switch language change the JVM default, and the expected strings are English,
        // so US is restored each time.
        java.util.Locale.setDefault(java.util.Locale.US);
        com.rennenia.applib.activity.PreUpdateActivity.updateAction = null;
        com.google.android.play.core.appupdate.AppUpdateManager.setAvailableVersion(-1);
        com.android.billingclient.api.BillingClient.setPurchasesPaid(false);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The target is null because the fields are static; a field name that no longer exists
        // makes getDeclaredField throw NoSuchFieldException.
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, waiting up to 10 s for background threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of about 10 ms of sleep make up the 10 s limit; the condition is checked
        // after each idle, so a condition that already holds returns without sleeping.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }
}

/*
 * Robolectric tests for AppUpdateManager's update flow as MainActivity triggers it on start.
 * start() builds MainActivity and idles the looper so the update check it starts has finished. The
 * tests set the version that the library's AppUpdateManager class reports through its static
 * setAvailableVersion. A found update opens PreUpdateActivity with the version in its message; its
 * buttons either start the immediate flow on the main activity or store a skipped version, which
 * later checks respect unless forced.
 */
package com.rennenia.applib.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dranotia.planimeter.AppTestHelper;
import com.dranotia.planimeter.activity.MainActivity;
import com.rennenia.applib.activity.PreUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import resources.Ids;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void setUp() throws Exception {
        AppTestHelper.resetSingletons();
        AppSettings.setPremium(RuntimeEnvironment.getApplication(), true); // no ad before the screen starts
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void noUpdateReportsFalseAndOpensNothing() {
        MainActivity activity = start();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Object[] result = new Object[2];
        // Results go into an array because the lambda may only write to effectively final locals;
        // with no update, the callback gets false and version -1.
        AppUpdateManager.getInstance().checkForUpdate(activity, (available, version) -> {
            result[0] = available;
            result[1] = version;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, result[0]);
        assertEquals(-1, result[1]);
    }

    @Test
    public void availableUpdateOpensPreUpdateAndUpdateNowStartsImmediateFlow() {
        // The simple name refers to this package's own AppUpdateManager, so the library class is
        // named in full.
        com.google.android.play.core.appupdate.AppUpdateManager.setAvailableVersion(42);
        MainActivity main = start();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PreUpdateActivity.class.getName(), intent.getComponent().getClassName());
        PreUpdateActivity screen = Robolectric.buildActivity(PreUpdateActivity.class, intent).setup().get();
        // The message must include the offered version 42.
        assertTrue(((TextView) screen.findViewById(Ids.update_message)).getText().toString().contains("42"));

        screen.findViewById(Ids.update_now_button).performClick();
        assertTrue(screen.isFinishing());
        // Update now finishes the pre-update screen; after idling, the flow has been started for
        // result on the main activity with request code 900.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult flow = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(900, flow.requestCode);

        // With no version available any more, startUpdate calls onFail with this message instead
        // of onSuccess.
        com.google.android.play.core.appupdate.AppUpdateManager.setAvailableVersion(-1);
        String[] failure = new String[1];
        AppUpdateManager.getInstance().startUpdate(main, new AppUpdateManager.UpdateCallback() {
            @Override
            public void onSuccess() {
                failure[0] = "success";
            }

            @Override
            public void onFail(String message) {
                failure[0] = message;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Update not available", failure[0]);
    }

    @Test
    public void skippedVersionIsNotOfferedAgainUnlessForced() {
        com.google.android.play.core.appupdate.AppUpdateManager.setAvailableVersion(42);
        MainActivity main = start();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PreUpdateActivity screen = Robolectric.buildActivity(PreUpdateActivity.class, intent).setup().get();
        // Skipping stores version 42, so the next MainActivity start opens no pre-update screen
        // for it.
        screen.findViewById(Ids.skip_version_button).performClick();
        assertTrue(screen.isFinishing());

        MainActivity next = start();
        assertNull(shadowOf(next).getNextStartedActivity());
        // The third argument forces the offer, so the skipped version is offered again and passed
        // as the versionCode extra.
        AppUpdateManager.getInstance().requestPreUpdate(next, 42, true);
        assertEquals(42, shadowOf(next).getNextStartedActivity().getIntExtra("versionCode", -1));
    }
}

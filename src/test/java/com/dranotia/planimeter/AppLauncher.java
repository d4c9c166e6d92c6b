/*
 * Runs one start-up of the main screen under Robolectric with native graphics, closes whatever
 * dialog is showing, lets a second of looper time pass and renders the window's decor view to a
 * PNG. writeScreen draws the view into an ARGB bitmap of its laid-out size and compresses it at
 * full quality.
 */
package com.dranotia.planimeter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dranotia.planimeter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: PlanimeterApp and MainActivity go through the start
 * flow (consent, ads, app-open ad, which is closed as a user would), then the main screen is
 * written to target/screens/main.png. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // If no dialog was ever shown, getLatestDialog is null and nothing is dismissed; only the
        // newest dialog is closed.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        // One second of simulated time lets work posted after the dismissal, such as lifting the
        // loading screen, run before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        writeScreen(activity.getWindow().getDecorView(), new File("target/screens/main.png"));
    }

    static void writeScreen(View root, File file) throws Exception {
        // Creates target/screens when it is missing.
        file.getParentFile().mkdirs();
        // createBitmap throws if the view was never laid out and its width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}

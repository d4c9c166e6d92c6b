/*
 * Checks MorphView's morph animation frame by frame inside a plain Activity. The choreographer is
 * paused, and runFrames() steps the looper clock in 16 ms slices so each frame runs in turn. A
 * listener records the view's size at start and its position at end, and the GradientDrawable
 * background is inspected between the phases.
 */
package com.rennenia.applib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dranotia.planimeter.AppTestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resources.AppResources;

@RunWith(RobolectricTestRunner.class)
public class MorphViewTest {

    @Before
    public void setUp() throws Exception {
        AppTestHelper.resetSingletons();
    }

    /** idleFor jumps the clock at once; animators need the frames in between. */
    private static void runFrames(int millis) {
        // The loop rounds up to whole 16 ms slices, so 600 ms runs 38 steps and 100 ms runs 7.
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void morphReshapesThenMovesToTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Frames follow the looper clock instead of running the whole animation in one idle().
        ShadowChoreographer.setPaused(true);
        FrameLayout root = new FrameLayout(activity);
        MorphView view = new MorphView(activity, null);
        // The view is laid out at a fixed 300x200, so the start size reported to the listener is
        // known.
        root.addView(view, new FrameLayout.LayoutParams(300, 200));
        activity.setContentView(root);
        // A few frames lay the view out before its initial white background is read.
        runFrames(100);
        GradientDrawable background = (GradientDrawable) view.getBackground();
        assertEquals(Color.WHITE, background.getColor().getDefaultColor());

        List<String> events = new ArrayList<>();
        view.setMorphListener(new MorphView.MorphListener() {
            public void onMorphStart() {
                events.add("start at " + view.getWidth() + "x" + view.getHeight());
            }

            public void onMorphEnd() {
                events.add("end at " + view.getX() + "," + view.getY());
            }
        });
        view.morph();
        // onMorphStart fires inside morph() itself, before any frame, and the view stops being
        // clickable for the morph.
        assertEquals(Arrays.asList("start at 300x200"), events);
        assertFalse(view.isClickable());

        // After 600 ms, the first phase has turned the view into a 40x40 primary-colored shape
        // with a 1000 corner radius, and no end event has fired yet.
        runFrames(600);
        assertEquals(40, view.getWidth());
        assertEquals(40, view.getHeight());
        assertEquals(activity.getColor(AppResources.colorPrimary), background.getColor().getDefaultColor());
        assertEquals(1000f, background.getCornerRadius(), 0f);
        assertEquals(Arrays.asList("start at 300x200"), events);

        runFrames(1000);
        // A further second completes the move, and the end event reports x and y of 50.
        assertEquals(Arrays.asList("start at 300x200", "end at 50.0,50.0"), events);
    }
}

/*
 * Tests StateTracker's listener bookkeeping through a subclass whose background executor only
 * collects tasks into queue, so each test decides when notifications run. Tracking starts with the
 * first listener and stops once the last is removed. A new listener gets the current state at
 * once, while setState notifications wait in the queue until runQueue() runs them. calls records
 * every start, stop and notification in order.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranotia.planimeter.AppTestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.StateListener;

@RunWith(RobolectricTestRunner.class)
public class StateTrackerTest {
    private final List<Runnable> queue = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private StateTracker tracker;

    /** The caller's subclass; its background executor only queues, runQueue() runs the queue. */
    class Tracker extends StateTracker {
        Tracker() {
            // The second argument supplies an executor that only appends tasks to queue.
            super(RuntimeEnvironment.getApplication(), () -> queue::add);
        }

        public Object getInitialState() {
            return "idle";
        }

        public void startTracking() {
            calls.add("start");
        }

        public void stopTracking() {
            calls.add("stop");
        }
    }

    @Before
    public void setUp() throws Exception {
        AppTestHelper.resetSingletons();
        tracker = new Tracker();
    }

    private StateListener listener(String name) {
        return state -> calls.add(name + "=" + state);
    }

    private void runQueue() {
        // The queue is copied and cleared before running, so tasks added while running wait for
        // the next call.
        List<Runnable> tasks = new ArrayList<>(queue);
        queue.clear();
        tasks.forEach(Runnable::run);
    }

    @Test
    public void tracksFromFirstToLastListener() {
        StateListener a = listener("a");
        StateListener b = listener("b");
        tracker.addListener(a);
        tracker.addListener(b);
        // The first listener starts tracking, and each added listener receives the initial state
        // directly, without going through the queue.
        assertEquals(Arrays.asList("start", "a=idle", "b=idle"), calls);

        tracker.setState("busy");
        // setState only queues work, so nothing is recorded until runQueue.
        assertEquals(3, calls.size());
        runQueue();
        assertEquals(Arrays.asList("a=busy", "b=busy"), calls.subList(3, 5));

        tracker.removeListener(a);
        // Removing a listener that is not the last does not stop tracking.
        assertEquals(5, calls.size());
        tracker.removeListener(b);
        assertEquals("stop", calls.get(5));
    }

    @Test
    public void equalStateAndRepeatedListenerAreSkipped() {
        StateListener a = listener("a");
        tracker.addListener(a);
        // Adding the same listener twice registers it once; the calls show a single a=idle.
        tracker.addListener(a);
        // new String makes an equal but distinct object, so states are compared with equals, not
        // identity, and nothing is queued.
        tracker.setState(new String("idle"));
        assertTrue(queue.isEmpty());
        tracker.setState(null);
        // null is handled too: the first change to null is queued, and the repeated null is
        // skipped, leaving one task.
        tracker.setState(null);
        assertEquals(1, queue.size());
        // Removing a listener that was never added neither stops tracking nor fails.
        tracker.removeListener(listener("other"));
        runQueue();
        assertEquals(Arrays.asList("start", "a=idle", "a=null"), calls);
    }
}

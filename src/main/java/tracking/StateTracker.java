/*
 * Shares one tracked state value with a set of listeners and runs subclass tracking only while a
 * listener is registered. The first added listener reads the initial state and starts tracking;
 * removing the last one stops it. setState skips unchanged values and notifies a snapshot of the
 * listeners on the background executor, and changes to the set and the state go through one lock.
 */
package tracking;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import listeners.StateListener;
import tasks.TaskExecutor;

public abstract class StateTracker {
   private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
   protected final Context context;
   Object state;
   private final Object lock = new Object();
   private final Set listeners = new LinkedHashSet();
   protected final TaskExecutor taskExecutor;

   StateTracker(Context context, TaskExecutor taskExecutor) {
      // Keeps the application context so the tracker does not hold on to a shorter-lived caller
      // context.
      this.context = context.getApplicationContext();
      this.taskExecutor = taskExecutor;
   }

   public void addListener(StateListener listener) {
      synchronized (this.lock) {
         if (this.listeners.add(listener)) {
            // The first listener starts tracking and reads the initial state
            if (this.listeners.size() == 1) {
               this.state = this.getInitialState();
               Logger.get().debug(TAG, String.format("%s: initial state = %s", this.getClass().getSimpleName(), this.state));
               this.startTracking();
            }

            // Each newly added listener gets the current state at once, on the calling thread and
            // under the lock; adding a listener already present does nothing.
            listener.onStateChanged(this.state);
         }
      }
   }

   public abstract Object getInitialState();

   public void removeListener(StateListener listener) {
      synchronized (this.lock) {
         if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
            this.stopTracking();
         }
      }
   }

   public void setState(Object newState) {
      synchronized (this.lock) {
         Object currentState = this.state;
         // A reference or equals match counts as unchanged, so two nulls or equal values cause no
         // notification.
         if (currentState == newState || currentState != null && currentState.equals(newState)) {
            return;
         }

         this.state = newState;
         // Notify a snapshot of the listeners on the background executor
         final List listenersCopy = new ArrayList(this.listeners);
         this.taskExecutor.getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
               for (StateListener stateListener : (List<StateListener>) listenersCopy) {
                  // Reads the field when the task runs rather than newState, so a later setState
                  // may already be visible here.
                  stateListener.onStateChanged(StateTracker.this.state);
               }
            }
         });
      }
   }

   public abstract void startTracking();

   public abstract void stopTracking();
}

/*
 * Callback interface taking any state object; callers must cast it themselves.
 */
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}

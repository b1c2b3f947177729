/*
 * Ties task listeners to an activity's stop. getInstance returns the callback already registered
 * under the TaskOnStopCallback key on the activity's lifecycle fragment, or creates one. onStop
 * tells each listener that is still reachable, then forgets them all.
 */
package app.tasks2;

import android.app.Activity;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lifecycle callback that notifies its registered listeners once when the activity stops.
 */
public final class TaskStopCallback extends LifecycleCallback {
    public final ArrayList listeners;

    public TaskStopCallback(LifecycleFragment fragment) {
        super(fragment);
        this.listeners = new ArrayList();
        // Registering in the constructor is what lets later getInstance calls for the same
        // activity find this instance.
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskStopCallback getInstance(Activity activity) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        TaskStopCallback callback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskStopCallback.class);
        if (callback == null) {
            // Created only when nothing is registered yet under that key.
            callback = new TaskStopCallback(fragment);
        }

        return callback;
    }

    public final void addListener(TaskListener listener) {
        synchronized (listeners) {
            // Listeners are held weakly, so registering one doesn't keep it alive, and collected
            // listeners are skipped in onStop.
            listeners.add(new WeakReference(listener));
        }
    }

    @Override
    @MainThread
    public final void onStop() {
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                WeakReference weakRef = (WeakReference) iterator.next();
                TaskListener listener;

                listener = (TaskListener) weakRef.get();

                if (listener != null) {
                    // onStopped runs while the list lock is held.
                    listener.onStopped();
                }
            }

            // The list is emptied after one stop, so each listener is told at most once and must
            // register again to hear a later stop.
            listeners.clear();
        }
    }
}

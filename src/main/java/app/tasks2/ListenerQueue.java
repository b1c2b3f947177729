/*
 * The deque is created lazily on the first add. Only one dispatch drains at a time: the draining
 * flag is set under the lock, and any dispatch arriving while draining or before any add returns
 * at once. Each listener is polled under the lock but notified outside it, so a listener can add
 * another and still be reached in the same drain.
 */
package app.tasks2;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

/** An ordered queue of objects to notify of a single task completion event. */
public final class ListenerQueue {
    public final @NonNull Object lock = new Object();

    @GuardedBy("mLock")
    public ArrayDeque queue;
    @GuardedBy("mLock")
    public boolean draining;

    public final void add(@NonNull TaskListener listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }

            queue.add(listener);
        }
    }

    public final void dispatch(@NonNull Task completedTask) {
        synchronized (lock) {
            if (queue != null && !draining) {
                draining = true;
            } else {
                return;
            }
        }

        TaskListener listener;
        while (true) {
            synchronized (lock) {
                listener = (TaskListener) queue.poll();
                if (listener == null) {
                    draining = false;
                    return;
                }
            }

            listener.onComplete(completedTask);
        }
    }

}

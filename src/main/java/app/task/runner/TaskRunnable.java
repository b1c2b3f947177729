/*
 * Wraps one of two targets, with the constructor overload fixing kind: 0 for a zabq whose f method
 * is called, 1 for a plain Runnable.
 */
package app.task.runner;

import android.os.Process;

import com.google.android.gms.common.api.internal.zabq;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(zabq target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskRunnable(Runnable target) {
        this.kind = 1;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((zabq) target).f();
                return;
            default:
                // Resets the current thread to default priority 0 before running, so the target
                // does not keep a raised or lowered priority.
                Process.setThreadPriority(0);
                ((Runnable) target).run();
                return;
        }
    }
}

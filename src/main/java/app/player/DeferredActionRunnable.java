/*
 * Runnable that shows the AlertTool stored in target when run, so the alert can be queued and
 * shown later; every kind takes the same branch.
 */
package app.player;

import com.obneto.app.tools.AlertTool;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // target must be an AlertTool; a mismatch throws ClassCastException.
        switch (kind) {
            default: {
                ((AlertTool) target).show();
            }
        }
    }

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Serves as an alert click that finishes an activity, and as a FailableBiConsumer that waits on
 * target's monitor for a timeout given as milliseconds plus nanoseconds.
 */
package app.player;

import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.activity.PlayerVLCActivity;
import com.obneto.app.tools.AlertTool;

import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * click uses kind 1 for PlayerVLCActivity and any other kind for CatalogActivity.
 */
public final class WaitAndFinishCallback implements AlertTool.AlertClick, FailableBiConsumer {
    public final int kind;
    public final Object target;

    @Override
    public final void click() {
        switch (kind) {
            case 1:
                ((PlayerVLCActivity) target).finish();
                break;
            default:
                ((CatalogActivity) target).finish();
        }
    }

    @Override
    public final void accept(Object timeoutMillis, Object nanos) {
        try {
            // The caller must already hold target's monitor, or Object.wait throws
            // IllegalMonitorStateException; timeoutMillis must be a Long and nanos an Integer.
            target.wait(((Long) timeoutMillis), ((Integer) nanos));
        } catch (InterruptedException InterruptedException) {
            // Callers of accept receive the original InterruptedException even though accept
            // declares none, and the interrupt flag stays cleared as Object.wait left it.
            throw rethrow(InterruptedException);
        }
    }

    public WaitAndFinishCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Throws the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

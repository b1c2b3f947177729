package app.tasks2;

import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Cancels the task of a TaskCompletionSource when its token is canceled. */
public final class CancelForwarder implements OnTokenCanceledListener {
    public final TaskCompletionSource source;

    public CancelForwarder(TaskCompletionSource source) {
        this.source = source;
    }

    /**
     * Runs when the token is canceled and calls setCanceled through the source's a field.
     */
    @Override
    public void onCanceled() {
        source.a.setCanceled();
    }
}

/*
 * Runs a SuccessContinuation once a source task completes, and settles a target TaskImpl with the
 * outcome. onComplete does no work inline: it wraps this relay and the task in a
 * ContinuationRunnable and hands it to the executor. onSuccess, onFailure and onCanceled each
 * settle the target with the matching result, exception or cancellation.
 */
package app.tasks2;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Hands completed tasks to its executor and forwards success, failure and cancellation to the target task. */
public final class ContinuationRelay<TResult, TContinuationResult> implements
    OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskListener {
    public final @NonNull SuccessContinuation continuation;
    /**
     * listener is the task being settled, not an observer to notify.
     */
    public final @NonNull TaskImpl listener;
    public final @NonNull Executor executor;

    public ContinuationRelay(
        @NonNull Executor executor, @NonNull SuccessContinuation continuation, @NonNull TaskImpl listener) {
        this.executor = executor;
        this.continuation = continuation;
        this.listener = listener;
    }

    @Override
    public void onSuccess(TContinuationResult result) {
        listener.setResult(result);
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        listener.setException(exception);
    }

    @Override
    public void onCanceled() {
        listener.setCanceled();
    }

    /**
     * Activity stops are not supported, and this throws UnsupportedOperationException, so the
     * relay must not be registered with a stop callback.
     */
    @Override
    public void onStopped() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onComplete(@NonNull final Task task) {
        executor.execute(new ContinuationRunnable(this, task));
    }
}

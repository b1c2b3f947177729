package app.tasks2;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** An Executor that simply directly executes the passed Runnable. */
public final class DirectExecutor implements Executor {
    /**
     * Runs on the caller's thread before returning, and exceptions reach the caller.
     */
    @Override
    public void execute(@NonNull Runnable command) {
        command.run();
    }
}

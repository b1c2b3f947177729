package app.tasks2;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/** Listener that is notified of task completion and of the hosting activity stopping. */
public interface TaskListener<TResult> {
  /**
   * Notifies the listener of a task completion event.
   */
  void onComplete(@NonNull Task task);

  /**
   * Called when the activity the listener was registered with stops.
   */
  void onStopped();
}

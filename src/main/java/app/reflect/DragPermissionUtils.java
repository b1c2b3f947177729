/*
 * Static wrapper that asks the activity for drag-and-drop permissions tied to a drag event; the
 * returned permissions object is discarded.
 */
package app.reflect;

import android.app.Activity;
import android.view.DragEvent;

public final class DragPermissionUtils {
    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }
}

package androidx.appcompat.widget;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Outlined permission check used by Constants before it reads the device serial: 0 means granted.
 */
public final class l_2 {
    public static int b(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
    }
}

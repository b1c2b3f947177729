package androidx.core.view;

import android.os.Build;

/**
 * Outlined read of the device serial used by Constants.
 */
public final class o_2 {
    public static String e() {
        return Build.getSerial();
    }
}

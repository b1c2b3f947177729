package app.player;

import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.obneto.app.tools.AlertTool;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // kind 0 needs a StreamVolumeManager, 1 an HlsSampleStreamWrapper, and anything else an
        // AlertTool; a mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                ((StreamVolumeManager) target).c();
                break;
            } case 1: {
                HlsSampleStreamWrapper wrapper = (HlsSampleStreamWrapper) target;
                wrapper.D = true;
                wrapper.i();
                break;
            } default: {
                ((AlertTool) target).show();
            }
        }
    }

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

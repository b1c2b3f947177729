/*
 * Defers one call chosen by kind: 0 calls z() on an a_2, 1 calls d() on a DashMediaSource, and any
 * other value passes a b_2 to the static b_2.a. target must have the type that kind selects, or
 * the cast throws ClassCastException.
 */
package app.tasks;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class ActionRunnable implements Runnable{
    public final int kind;
    public final Object target;

    public ActionRunnable(final Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(kind){
            case 0:
                ((com.google.android.exoplayer2.ext.ima.a_2) target).z();
                break;
            case 1:
                ((DashMediaSource) target).d();
                break;
            default:
                com.google.android.exoplayer2.source.rtsp.b_2.a((com.google.android.exoplayer2.source.rtsp.b_2) target);
                break;
        }
    }
}

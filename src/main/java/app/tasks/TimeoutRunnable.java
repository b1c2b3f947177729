/*
 * Handles a timeout for a target whose type kind selects. Kind 0 reports an IOException "Ad
 * loading timed out" through o() on an a_2 and then calls w(). Kind 1 calls c(false) on a
 * DashMediaSource, and any other kind passes a b_2 to the static b_2.a.
 */
package app.tasks;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.io.IOException;

public final class TimeoutRunnable implements Runnable{
    public final int kind;
    public final Object target;

    public TimeoutRunnable(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(kind){
            case 0:
                com.google.android.exoplayer2.ext.ima.a_2 source = (com.google.android.exoplayer2.ext.ima.a_2) target;
                // o receives the IOException before w() is called.
                source.o(new IOException("Ad loading timed out"));
                source.w();
                break;
            case 1:
                DashMediaSource camera = (DashMediaSource) target;
                camera.c(false);
                break;
            default:
                com.google.android.exoplayer2.source.rtsp.b_2 client = (com.google.android.exoplayer2.source.rtsp.b_2) target;
                com.google.android.exoplayer2.source.rtsp.b_2.a(client);
                break;
        }
    }
}

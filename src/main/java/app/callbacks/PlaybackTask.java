/*
 * A Runnable whose action is chosen by type. With type 0, param1 must be a libVLC MediaPlayer and
 * param2 a Media, which it sets and plays. Any other type treats param1 as a DownloadTool and
 * param2 as the Exception to pass to that tool's listener onError.
 */
package app.callbacks;

import com.obneto.app.tools.DownloadTool;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class PlaybackTask implements Runnable {
    @Override
    public void run() {

        switch (type){
            case 0:
                MediaPlayer mp=(MediaPlayer)param1;
                Media media=(Media)param2;
                mp.setMedia(media);
                mp.play();
                break;
            default:
                DownloadTool download=(DownloadTool)param1;
                Exception err=(Exception)param2;
                download.listener.onError(err);
                break;
        }
    }
    public final int type;
    public final Object param1;
    public final Object param2;
    public PlaybackTask(int type,
                        Object param1,
                        Object param2) {
        this.type=type;
        this.param1=param1;
        this.param2=param2;
    }
}

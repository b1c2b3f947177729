/*
 * When a stream has loaded, it parses the manifest string into holder.h and then calls
 * holder.g.open(), so h is already written when g opens.
 */
package app.tasks;

import android.net.Uri;

import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionMediaSource;

import java.util.List;

public class StreamLoadedListener implements ImaServerSideAdInsertionMediaSource.StreamPlayer.StreamLoadListener{
    public final ImaServerSideAdInsertionMediaSource.d_2 holder;

    public StreamLoadedListener(final ImaServerSideAdInsertionMediaSource.d_2 holder){
        this.holder = holder;
    }

    @Override
    public void onLoadStream(
            String streamManifestUri, List userDefinedCuePoints) {
        holder.h = Uri.parse(streamManifestUri);
        holder.g.open();
    }
}

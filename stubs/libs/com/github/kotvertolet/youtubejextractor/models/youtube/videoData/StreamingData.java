// Stand-in for com.github.kotvertolet:youtube-jextractor (not served): a video's stream lists.
package com.github.kotvertolet.youtubejextractor.models.youtube.videoData;

import com.github.kotvertolet.youtubejextractor.models.AdaptiveVideoStream;
import com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse.MuxedStream;

import java.util.List;

/**
 * Both lists stay null here, unlike the library, which parses them.
 */
public class StreamingData {
    private List<MuxedStream> muxedStreams;
    private List<AdaptiveVideoStream> adaptiveVideoStreams;

    public List<MuxedStream> getMuxedStreams() {
        return muxedStreams;
    }

    public List<AdaptiveVideoStream> getAdaptiveVideoStreams() {
        return adaptiveVideoStreams;
    }
}

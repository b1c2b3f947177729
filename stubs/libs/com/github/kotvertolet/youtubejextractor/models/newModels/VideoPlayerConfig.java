// Stand-in for com.github.kotvertolet:youtube-jextractor (not served): an extraction result.
package com.github.kotvertolet.youtubejextractor.models.newModels;

import com.github.kotvertolet.youtubejextractor.models.youtube.videoData.StreamingData;

/**
 * Getters always return null here; the library fills both from YouTube's response.
 */
public class VideoPlayerConfig {
    private VideoDetails videoDetails;
    private StreamingData streamingData;

    public VideoDetails getVideoDetails() {
        return videoDetails;
    }

    public StreamingData getStreamingData() {
        return streamingData;
    }
}

// Stand-in for com.github.kotvertolet:youtube-jextractor (not served): a stream with audio and video.
package com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse;

public class MuxedStream {
    private String url;

    public String getUrl() {
        return url;
    }
}

// Stand-in for com.github.kotvertolet:youtube-jextractor (not served): a video-only stream.
package com.github.kotvertolet.youtubejextractor.models;

public class AdaptiveVideoStream {
    private String url;

    public String getUrl() {
        return url;
    }
}

// Stand-in for com.github.kotvertolet:youtube-jextractor (not served): YouTube is not reachable
// here, so every extraction ends in onNetworkException.
package com.github.kotvertolet.youtubejextractor;

import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;

public class YoutubeJExtractor {

    public void extract(String videoId, JExtractorCallback callback) {
        callback.onNetworkException(new YoutubeRequestException("YouTube is not reachable: " + videoId));
    }
}

// Stand-in for com.github.kotvertolet:youtube-jextractor (not served): a failed request to YouTube.
package com.github.kotvertolet.youtubejextractor.exception;

public class YoutubeRequestException extends Exception {
    public YoutubeRequestException(String message) {
        super(message);
    }
}

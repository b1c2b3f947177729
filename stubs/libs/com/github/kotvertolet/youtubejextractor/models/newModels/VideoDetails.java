// Stand-in for com.github.kotvertolet:youtube-jextractor (not served): a video's details.
package com.github.kotvertolet.youtubejextractor.models.newModels;

public class VideoDetails {
    private boolean isPrivate;

    public boolean isIsPrivate() {
        return isPrivate;
    }
}

package com.obneto.app.models.panel;

import java.util.List;

/**
 * Body of "video_details": the list fields of RawVideo plus related items, streams, seasons and
 * credits. status is "success" unless the server reports an error, whose text is in message.
 */
public class RawVideoDetails extends RawVideo {
    public String status, message;
    public List<RawVideo> related, relatedkids;
    public List<RawVideo.Stream> streams;
    public List<RawVideo.Season> seasons;
    public List<RawVideo.Starts> actors, directors, writers;
    public List<String> country;

    public boolean isFailed() {
        return !"success".equals(status);
    }
}

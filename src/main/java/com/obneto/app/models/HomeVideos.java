/*
 * Describes one home-screen row of Video items together with its id, type, title, description,
 * slug and url, and can be written out through Serializable. It is built either from a Video.Genre
 * or from a RawVideo.Home, whose type and content are converted by ParseTool. The filter methods
 * change the content list in place and return the same instance, so they can be chained after
 * construction. Setters also return this, so a row can be built step by step.
 */
package com.obneto.app.models;

import androidx.annotation.NonNull;

import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.tools.ParseTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeVideos implements Serializable {

    public static final String ID_WATCHED = "-1";

    /**
     * Final, so content is only changed through clear, add and remove calls on this list and never
     * replaced.
     */
    private final List<Video> content = new ArrayList<>();
    private String id;
    private int type;
    private String title;
    private String description;
    private String slug;
    private String url;

    public HomeVideos() {}

    /**
     * Removes adult items only when allow is true; with false it returns the row unchanged.
     */
    public final HomeVideos filterAllAdults(boolean allow) {
        if (allow)
            return filterAllAdults();
        return this;
    }

    /**
     * Keeps only kids items when allow is true; with false it returns the row unchanged.
     */
    public final HomeVideos filterToKids(boolean allow) {
        if (allow)
            return filterToKids();
        return this;
    }

    public final HomeVideos filterAllAdults() {
        // Removal goes through the iterator because removing from the list while looping over it
        // would throw ConcurrentModificationException.
        Iterator<Video> iterator = content.iterator();
        while (iterator.hasNext())
            if (iterator.next().isForAdult())
                iterator.remove();
        return this;
    }

    public final HomeVideos filterToKids() {
        Iterator<Video> iterator = content.iterator();
        while (iterator.hasNext())
            if (!iterator.next().isForKids())
                iterator.remove();
        return this;
    }

    /**
     * A genre row starts with an empty content list and type 0, and uses a fixed description and
     * slug instead of values from the server.
     */
    public HomeVideos(@NonNull Video.Genre genre) {
        id = genre.getId();
        type = 0;
        title = genre.getName();
        description = "Genre category";
        slug = "no-slug";
        url = genre.getUrl();
    }

    public HomeVideos(@NonNull RawVideo.Home homeRaw) {
        id = homeRaw.id;
        type = ParseTool.toVideoType(homeRaw.type);
        title = homeRaw.title;
        description = homeRaw.description;
        slug = homeRaw.slug;
        url = homeRaw.url;
        // Appends the converted items, so the list order follows what ParseTool.toVideos returns.
        content.addAll(ParseTool.toVideos(homeRaw.content));
    }

    /**
     * Returns the live list, so a caller that changes it also changes this row.
     */
    public final List<Video> getContent() {
        return content;
    }

    public final String getDescription() {
        return description;
    }

    public final String getId() {
        return id;
    }

    public final String getSlug() {
        return slug;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Copies the given items into the internal list, so later changes to the caller's list do not
     * reach this row; passing the row's own list would clear it first and leave it empty.
     */
    public final HomeVideos setContent(@NonNull List<Video> content) {
        this.content.clear();
        this.content.addAll(content);
        return this;
    }

    public final HomeVideos setDescription(String description) {
        this.description = description;
        return this;
    }

    public final HomeVideos setId(String id) {
        this.id = id;
        return this;
    }

    public final HomeVideos setSlug(String slug) {
        this.slug = slug;
        return this;
    }

    public final HomeVideos setTitle(String title) {
        this.title = title;
        return this;
    }

    public final HomeVideos setType(int type) {
        this.type = type;
        return this;
    }

    public final HomeVideos setUrl(String url) {
        this.url = url;
        return this;
    }
}

package com.obneto.app.activity.exoplayer;

import android.content.Intent;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries media items from one activity to a player in an intent: each item's URI and MIME type,
 * in two string arrays of the same order.
 */
public final class IntentUtil {

    private static final String URI_LIST_EXTRA = "media_item_uris";
    private static final String MIME_TYPE_LIST_EXTRA = "media_item_mime_types";

    /**
     * The items put into the intent by addToIntent; none if it holds no items.
     */
    public static List<MediaItem> createMediaItemsFromIntent(Intent intent) {
        List<MediaItem> mediaItems = new ArrayList<>();
        String[] uris = intent.getStringArrayExtra(URI_LIST_EXTRA);
        String[] mimeTypes = intent.getStringArrayExtra(MIME_TYPE_LIST_EXTRA);
        if (uris == null) {
            return mediaItems;
        }
        for (int i = 0; i < uris.length; i++) {
            mediaItems.add(new MediaItem.Builder().setUri(uris[i]).setMimeType(mimeTypes[i]).build());
        }
        return mediaItems;
    }

    /**
     * Every item must have a URI (a local configuration).
     */
    public static void addToIntent(List<MediaItem> mediaItems, Intent intent) {
        String[] uris = new String[mediaItems.size()];
        String[] mimeTypes = new String[mediaItems.size()];
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaItem.LocalConfiguration localConfiguration = Assertions.checkNotNull(mediaItems.get(i).localConfiguration);
            uris[i] = localConfiguration.uri.toString();
            mimeTypes[i] = localConfiguration.mimeType;
        }
        intent.putExtra(URI_LIST_EXTRA, uris);
        intent.putExtra(MIME_TYPE_LIST_EXTRA, mimeTypes);
    }
}

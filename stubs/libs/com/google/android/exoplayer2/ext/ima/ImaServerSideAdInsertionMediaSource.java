// Stand-in for the ExoPlayer IMA extension's ImaServerSideAdInsertionMediaSource (not served; ads are a service
// not rebuilt here). Only the members the app calls: its Factory hands every item to the content factory.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class ImaServerSideAdInsertionMediaSource {
    private ImaServerSideAdInsertionMediaSource() {
    }

    public static final class AdsLoader {
        private Player player;

        public static final class Builder {
            public Builder(Context context, AdViewProvider adViewProvider) {
            }

            /**
             * This stub ignores the given state, while the IMA extension restores the saved ad
             * playback state from it.
             */
            public Builder setAdsLoaderState(State state) {
                return this;
            }

            public AdsLoader build() {
                return new AdsLoader();
            }
        }

        public static final class State implements Bundleable {
            public static final Bundleable.Creator<State> CREATOR = bundle -> new State();

            @Override
            public Bundle toBundle() {
                return new Bundle();
            }
        }

        public void setPlayer(Player player) {
            this.player = player;
        }

        public State release() {
            player = null;
            return new State();
        }
    }

    public static final class Factory implements MediaSource.Factory {
        private final MediaSource.Factory contentMediaSourceFactory;

        public Factory(AdsLoader adsLoader, MediaSource.Factory contentMediaSourceFactory) {
            this.contentMediaSourceFactory = contentMediaSourceFactory;
        }

        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            contentMediaSourceFactory.setDrmSessionManagerProvider(provider);
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            contentMediaSourceFactory.setLoadErrorHandlingPolicy(policy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return contentMediaSourceFactory.getSupportedTypes();
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            // This stub returns the content factory's source for every item, so no ads are
            // inserted; the IMA extension wraps it in a server-side ad insertion source.
            return contentMediaSourceFactory.createMediaSource(mediaItem);
        }
    }
}

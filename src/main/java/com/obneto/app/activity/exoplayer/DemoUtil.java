package com.obneto.app.activity.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Factories the players share: renderers, data sources, and the download tracker.
 */
public final class DemoUtil {

    /**
     * The built-in renderers, plus extension renderers where present; preferExtensionRenderer puts
     * those first.
     */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    public static HttpDataSource.Factory getHttpDataSourceFactory(Context context) {
        return new DefaultHttpDataSource.Factory();
    }

    /**
     * Reads local files, assets and content URIs itself and network URIs over HTTP.
     */
    public static DataSource.Factory getDataSourceFactory(Context context) {
        return new DefaultDataSource.Factory(context.getApplicationContext(), getHttpDataSourceFactory(context));
    }

    /**
     * Looks downloads up in ExoPlayer's download index of this app's database.
     */
    public static DownloadTracker getDownloadTracker(Context context) {
        return new DownloadTracker(new DefaultDownloadIndex(new StandaloneDatabaseProvider(context.getApplicationContext())));
    }
}

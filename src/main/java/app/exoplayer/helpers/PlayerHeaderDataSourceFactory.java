/*
 * Wraps an HTTP data source factory so that each data source it creates carries a request header.
 * The header is taken from the parallel key and value arrays given at construction.
 */
package app.exoplayer.helpers;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.obneto.app.activity.exoplayer.PlayerActivity;

public final class PlayerHeaderDataSourceFactory implements DataSource.Factory {
    public final HttpDataSource.Factory upstreamFactory;

    /**
     * Parallel arrays: requestKeys[i] is sent with the value requestValues[i]. Either array may be
     * null, in which case no header is set.
     */
    public final String[] requestKeys;
    public final String[] requestValues;

    @Override
    public final DataSource createDataSource() {
        String[] keys = this.requestKeys;
        String[] values = this.requestValues;
        Context context = PlayerActivity.context;
        HttpDataSource dataSource = upstreamFactory.createDataSource();
        // Only the first header pair is applied.
        if (keys != null && values != null) {
            for (int i = 0; i < 1; i++) {
                dataSource.setRequestProperty(keys[i], values[i]);
            }
        }
        return dataSource;
    }

    public PlayerHeaderDataSourceFactory(DefaultHttpDataSource.Factory factory, String[] keys, String[] values) {
        this.upstreamFactory = factory;
        this.requestKeys = keys;
        this.requestValues = values;
    }
}

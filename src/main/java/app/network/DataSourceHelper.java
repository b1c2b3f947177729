/*
 * Returns an empty, immutable header map for any data source without reading it.
 */
package app.network;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceHelper {
  public static Map getResponseHeaders(DataSource dataSource) {
    return Collections.emptyMap();
  }
}

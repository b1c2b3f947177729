/*
 * Builds the Retrofit callbacks that feed catalog data (genres, home rows, movie/series and tv
 * lists, search results, single video details) into a CatalogActivity. Each success path parses
 * the raw body with ParseTool and hands the result to one of the activity's ready methods. The
 * genre, watched-home, movie/series and tv callbacks share one retry scheme: a static counter per
 * request kind is cleared when a response arrives and bumped on each failure while
 * CatalogActivity's static retry method is called again, until a connection-lost dialog replaces
 * the retries. Because the counters are static, every callback and activity instance of the same
 * kind shares them.
 */
package com.obneto.app.activity.network;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obneto.app.R;
import com.obneto.app.activity.CatalogActivity;
import com.obneto.app.models.HomeVideos;
import com.obneto.app.models.Video;
import com.obneto.app.models.panel.RawHome;
import com.obneto.app.models.panel.RawSearch;
import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.models.panel.RawVideoDetails;
import com.obneto.app.tools.AlertTool;
import com.obneto.app.tools.ParseTool;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogNetwork {

    /**
     * Returns a fresh callback for the genre list; an unsuccessful or empty response is routed
     * into onFailure, so it counts toward the retry limit just like a transport error.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<List<RawVideo.Genre>> getGenreCallback(final CatalogActivity activity) {
        return new Callback<List<RawVideo.Genre>>() {

            @Override
            public void onResponse(@NonNull Call<List<RawVideo.Genre>> call, @NonNull Response<List<RawVideo.Genre>> response) {
                Log.e("generreee", response.toString());
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing the counter only on a good response means a later failure starts a
                    // new run of four automatic retries.
                    veces=0;
                    activity.onGenreReady(ParseTool.toGenre(response.body()));
                } else {
                    onFailure(call, new Throwable(response.toString()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RawVideo.Genre>> call, @NonNull Throwable error) {
                Log.e("conexion","seperidio la conexion4");
                // Trace: failures one to four move veces from 0 to 4, each calling
                // CatalogActivity.reintentear; the fifth consecutive failure finds 4, resets it to
                // 0 and shows the dialog instead.
                if (veces>=4){
                    veces=0;
                    // The dialog is skipped when the activity is already destroyed, since a dialog
                    // cannot be shown on a destroyed activity's window; the counter has still been
                    // reset.
                    if (!activity.isDestroyed()) {
                        AlertTool.create(activity, R.string.err_conn_lost_name, R.string.err_conn_lost_desc)
                                .setClick(0, null, activity::finish)
                                .setClick(1, "reintentar", new RetryGenreClick())
                                .show();
                    }
                }else {
                    CatalogActivity.reintentear();
                    veces = veces + 1;
                }
            }
        };
    }
    /**
     * Home callback for the RawHome response, which carries both the recent rows and the watched
     * list; unlike the genre callback it clears vecesHome on any response, successful or not, and
     * an unsuccessful or empty body is dropped without calling the activity.
     */
    public static Callback<RawHome> getHomeCallback2(CatalogActivity activity) {
        return new Callback<RawHome>() {

            @Override
            public void onResponse(@NonNull Call<RawHome> call, @NonNull Response<RawHome> response) {
                Log.e("cargovv", response.toString());
                vecesHome=0;
                if (response.isSuccessful() && response.body() != null) {
                    // The same empty list instance is passed for both middle arguments of
                    // onMainHomeReady; only the home rows and the watched videos carry data here.
                    final List<Video> empty = new ArrayList<>();
                    final List<HomeVideos> mainHome = ParseTool.toHomeVideos(response.body().reciente);
                    List<Video> watched=ParseTool.toVideos(response.body().watched);
                    activity.onMainHomeReady(mainHome, empty, empty, watched);
                }
            }
            @Override
            public void onFailure(@NonNull Call<RawHome> call, @NonNull Throwable error) {
                // Same limit as the genre callback, with the dialog on the fifth straight failure,
                // but counted in vecesHome and retried through RetryHomeWatchedClick once the
                // dialog appears.
                if (vecesHome>=4){
                    vecesHome=0;
                    Log.e("conexion","seperidio la conexion2333");
                    if (!activity.isDestroyed()) {
                        AlertTool.create(activity, R.string.err_conn_lost_name, R.string.err_conn_lost_desc)
                                .setClick(0, null, activity::finish)
                                .setClick(1, "reintentar", new RetryHomeWatchedClick())
                                .show();
                    }
                }else {
                    CatalogActivity.reintentear();
                    vecesHome = vecesHome + 1;
                }

            }
        };
    }

    /**
     * Home callback for a bare list of rows; it keeps no retry counter, so every failure goes
     * straight to the connection-lost dialog, and a non-successful or empty response is dropped
     * without calling the activity.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<List<RawVideo.Home>> getHomeCallback(final CatalogActivity activity) {
        return new Callback<List<RawVideo.Home>>() {

            @Override
            public void onResponse(@NonNull Call<List<RawVideo.Home>> call, @NonNull Response<List<RawVideo.Home>> response) {
                Log.e("cargovv", response.toString());
                if (response.isSuccessful() && response.body() != null) {
                    final List<HomeVideos> mainHome = ParseTool.toHomeVideos(response.body());
                    final List<Video> empty = new ArrayList<>();
                    activity.onMainHomeReady(mainHome, empty, empty, empty);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RawVideo.Home>> call, @NonNull Throwable error) {
                Log.e("conexion","seperidio la conexion45678");
                if (!activity.isDestroyed()) {
                    AlertTool.create(activity, R.string.err_conn_lost_name, R.string.err_conn_lost_desc)
                            .setClick(0, null, activity::finish)
                            .setClick(1, "reintentar", new RetryHomeClick())
                            .show();
                }
            }
        };
    }

    /**
     * Movie/series callback: parsed videos go to onVideoHomeReady, vecesVideo is cleared on any
     * response, and failures retry through CatalogActivity.reintentearMovieSeries up to the same
     * limit of four.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<List<RawVideo>> getVideoCallback(final CatalogActivity activity){
        return new Callback<List<RawVideo>>() {

            @Override
            public void onResponse(@NonNull Call<List<RawVideo>> call, @NonNull Response<List<RawVideo>> response) {
                vecesVideo=0;
                if (response.isSuccessful() && response.body() != null) {
                    activity.onVideoHomeReady(ParseTool.toVideos(response.body()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RawVideo>> call, @NonNull Throwable error) {
                Log.e("conexion","seperidio la conexion123");
                // With vecesVideo at 4 the fifth straight failure resets it and shows the dialog,
                // whose retry slot runs RetryMovieSeriesClick.
                if (vecesVideo>=4){
                    vecesVideo=0;
                    if (!activity.isDestroyed()) {
                        AlertTool.create(activity, R.string.err_conn_lost_name, R.string.err_conn_lost_desc)
                                .setClick(0, null, activity::finish)
                                .setClick(1, "reintentar", new RetryMovieSeriesClick())
                                .show();
                    }
                }else{
                    CatalogActivity.reintentearMovieSeries();
                    vecesVideo=vecesVideo+1;
                }

            }
        };
    }
    // Consecutive failed genre requests; once it reaches four the connection-lost dialog is shown.
    public static int veces=0;
    // Same counters for the home, movie/series and tv requests.
    private static int vecesHome=0;
    private static int vecesVideo=0;
    private static int vecesTv=0;
    /**
     * Tv callback built like the movie/series one, but counted in vecesTv and retried through
     * CatalogActivity.reintentearTv; parsed videos go to onTvHomeReady.
     */
    public static Callback<List<RawVideo>> getTvVideoCallback(final CatalogActivity activity){
        return new Callback<List<RawVideo>>() {

            @Override
            public void onResponse(@NonNull Call<List<RawVideo>> call, @NonNull Response<List<RawVideo>> response) {
                Log.e("cargotv",response.toString());
                vecesTv=0;
                if (response.isSuccessful() && response.body() != null) {
                    activity.onTvHomeReady(ParseTool.toVideos(response.body()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RawVideo>> call, @NonNull Throwable error) {
                Log.e("cargotvaaa",error.toString());
                if (vecesTv>=4){
                    vecesTv=0;
                    if (!activity.isDestroyed()) {
                        AlertTool.create(activity, R.string.err_conn_lost_name, R.string.err_conn_lost_desc)
                                .setClick(0, null, activity::finish)
                                .setClick(1, "reintentar", new RetryTvClick())
                                .show();
                    }
                }else {
                    CatalogActivity.reintentearTv();
                    vecesTv = vecesTv + 1;
                }

            }
        };
    }

    /**
     * reset and name are captured when the callback is built and passed unchanged to
     * onSearchReady, so each search request needs its own callback; the three result groups are
     * parsed separately from the RawSearch body.
     */
    public static Callback<RawSearch> getSearchCallback(CatalogActivity activity, boolean reset, String name) {
        return new Callback<RawSearch>() {

            @Override
            public void onResponse(@NonNull Call<RawSearch> call, @NonNull Response<RawSearch> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Video> movies = ParseTool.toVideos(response.body().movies);
                    List<Video> series = ParseTool.toVideos(response.body().series);
                    List<Video> tv = ParseTool.toVideos(response.body().tv);
                    activity.onSearchReady(movies, series, tv , reset, name);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RawSearch> call, @NonNull Throwable error) {
                // Search failures are neither retried nor counted; the error message is only shown
                // as a long toast.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Fetches one video's details and wraps the body in a new Video for onFavouritesSingleReady;
     * on failure the activity receives no call at all.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<RawVideoDetails> getSingleVideoCallback(CatalogActivity activity) {
        return new Callback<RawVideoDetails>() {

            @Override
            public void onResponse(@NonNull Call<RawVideoDetails> call, @NonNull Response<RawVideoDetails> response) {
                if (response.isSuccessful() && response.body() != null) {
                    activity.onFavouritesSingleReady(new Video(response.body()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RawVideoDetails> call, @NonNull Throwable error) {
            }
        };
    }
}

/*
 * Declares the app's HTTP layer on Retrofit: Server describes an endpoint whose host and path are
 * kept as Base64 text, Api holds three interfaces that map endpoints to model types, and Client
 * builds them lazily and wraps each call. Every Client wrapper first calls init; the panel and
 * user wrappers then send the panel key plus the DIS, NOM and TOKEN values that Constants gives
 * for the passed Context, and enqueue the call so the result reaches the caller's Callback. The
 * three service instances are static and shared by all callers until exit clears them.
 */
package com.obneto.app;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.obneto.app.models.ActiveStatus;
import com.obneto.app.models.SubscriptionHistory;
import com.obneto.app.models.SubscriptionStatus;
import com.obneto.app.models.User;
import com.obneto.app.models.api.DataResponse;
import com.obneto.app.models.api.Version;
import com.obneto.app.models.panel.RawHome;
import com.obneto.app.models.panel.RawResponse;
import com.obneto.app.models.panel.RawSearch;
import com.obneto.app.models.panel.RawVideo;
import com.obneto.app.models.panel.RawVideoDetails;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public class Network {

    /**
     * Endpoint description whose url and path fields hold Base64 text; only toString and
     * getPastUpdate decode them, while the getters return the stored encoded values.
     */
    public static class Server {
        public final String name;
        public final String proto;
        public final String url;
        public final String path;
        public final String key;
        public Server(String name, boolean https, String url, String path, String key) {
            this.name = name;
            this.proto = "http" + (https ? "s" : "") + "://";
            this.url = url;
            this.path = path;
            this.key = key;
        }
        public String getKey() {
            return key;
        }
        public String getName() {
            return name;
        }
        public String getPath() {
            return path;
        }
        public String getProto() {
            return proto;
        }
        public String getUrl() {
            return url;
        }

        @NonNull
        @Override
        public String toString() {
            // Joins scheme, decoded host and decoded path with nothing in between; Client hands
            // the result to Retrofit as a base URL, which Retrofit rejects unless it ends with
            // "/", so the encoded values must carry every separator.
            return proto + new String(Base64.decode(url, Base64.DEFAULT)) + new String(Base64.decode(path, Base64.DEFAULT));
        }

        public String getPastUpdate(){
            // Same decoded host, with the fixed "/UPDATE/" suffix in place of the stored path.
            return proto + new String(Base64.decode(url, Base64.DEFAULT)) + "/UPDATE/";

        }
    }

    /**
     * Retrofit declarations only: each method's annotations give the HTTP verb, the path relative
     * to the base URL and where each argument goes, and Gson turns response bodies into the
     * declared types.
     */
    public static class Api {
        public interface Obneto {
            @GET("version")
            Call<DataResponse<Version>> getVersion();
            @Streaming
            @GET("version/download")
            Call<ResponseBody> getVersionDownload();

            /**
             * Overload that adds a version query parameter; Retrofit leaves a null value out of
             * the URL.
             */
            @Streaming
            @GET("version/download")
            Call<ResponseBody> getVersionDownload(@Query("version") String nom);

            @GET("session")
            Call<Object> getSession(@Field("id") String id, @Field("deviceId") String deviceId);
            @POST("session")
            Call<Object> postSession(@Field("id") String id, @Field("deviceId") String deviceId, @Field("server") String server);
            @DELETE("session")
            Call<Object> delSession(@Field("id") String id, @Field("token") String token);
        }
        /**
         * Every method here takes the same four headers, API-KEY, DIS, NOM and TOKEN, in that
         * order, and Client fills them the same way each time.
         */
        public interface Panel {
            @GET("test")
            Call<RawResponse> getStatus(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token
            );

            @GET("genres")
            Call<List<RawVideo.Genre>> getGenres(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token
            );
            @GET("video_by_genre")
            Call<List<RawVideo>> getMovieByGenre(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("id") String movieId
            );
            @GET("movies")
            Call<List<RawVideo>> getMovies(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token
            );
            @GET("tvseries")
            Call<List<RawVideo>> getTvSeries(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token
            );
            /**
             * Same path as getHomeContent, but parsed as one RawHome object and sent with an extra
             * WATCHED header.
             */
            @GET("home_content")
            Call<RawHome> getHomeContent2(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Header("WATCHED") String watched
            );
            @GET("home_content")
            Call<List<RawVideo.Home>> getHomeContent(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token
            );
            @GET("tv")
            Call<List<RawVideo>> getFeaturedTV(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token
            );
            @GET("video_details")
            Call<RawVideoDetails> getVideoDetails(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("id") String id,
                    @Query("type") String type
            );

            @GET("search")
            Call<RawSearch> search(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("q") String search
            );

            /**
             * Retrofit drops any of these three query values that is null, so a caller can send
             * only some of them.
             */
            @GET("allcontenido")
            Call<RawSearch> allcontenido(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("movie") String movie,
                    @Query("tvseries") String tvseries,
                    @Query("tv_channels") String tvchannels

            );

        }

        /**
         * User endpoints; Client builds this interface on the same base URL as the version and
         * session interface.
         */
        public interface Usuario {
            @FormUrlEncoded
            @POST("login")
            Call<User> postLoginStatus(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Field("email") String email,
                    @Field(" password") String password
            );
            /**
             * Sends the User object as a JSON body through Gson with only the API-KEY header,
             * unlike the form-encoded login above.
             */
            @POST("login")
            Call<User> postLoginStatus2(@Body User user, @Header("API-KEY") String api);

            @POST("checkconeccion")
            Call<User> checkconeccion(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token
            );
            @FormUrlEncoded
            @POST("clean_video")
            Call<User> clean_video(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Field("email") String email,
                    @Field("password") String password
            );

            @FormUrlEncoded
            @POST("updateDispositivo")
            Call<User> postupdateDispositivo(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Field("email") String email,
                    @Field("password") String password,
                    @Field("remplace") String remplace
            );
            @FormUrlEncoded
            @POST("update_profile")
            Call<User> updateProfile(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Field("id") String id,
                    @Field("name") String name,
                    @Field("email") String email,
                    @Field("current_password") String currentPassword,
                    @Field("password") String password,
                    @Field("gender") String gender,
                    @Field("phone") String phone,
                    @Field("imagen") String imagen
            );

            /**
             * ResponseBody leaves the raw response unparsed for the caller.
             */
            @GET("cancel_subscription")
            Call<ResponseBody> cancelSubscription(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("user_id") String id,
                    @Query("subscription_id") String id_sub
            );

            @GET("subscription_history")
            Call<SubscriptionHistory> getSubscriptionHistory(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("user_id") String id
            );

            @GET("check_user_subscription_status")
            Call<SubscriptionStatus> getSubscriptionStatus(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("user_id") String id
            );
            /**
             * Same endpoint as getSubscriptionStatus; only the model that Gson fills from the
             * response differs.
             */
            @GET("check_user_subscription_status")
            Call<ActiveStatus> getActiveStatus(
                    @Header("API-KEY") String key,
                    @Header("DIS") String dis,
                    @Header("NOM") String nom,
                    @Header("TOKEN") String token,
                    @Query("user_id") String id
            );
        }
    }

    /**
     * Keeps one lazily created service per interface in static fields, so every caller in the
     * process shares them until exit.
     */
    public static class Client {
        public static Api.Panel panelApi;
        public static Api.Obneto obnetoApi;
        public static Api.Usuario usuarioApi;
        public static void init(){
            Log.e("estoy","oottrt");
            // A new OkHttpClient is built on each init call, but it is attached only to services
            // that are still null, so after the first call it goes unused.
            OkHttpClient client = new OkHttpClient.Builder().build();
            Log.e("estoy22",Config.getObneto().toString());
            // Each service is created only while its field is null, so repeated init calls keep
            // the existing instances; the panel service takes Config.getPanel() as its base URL.
            if (panelApi == null) {
                panelApi = new Retrofit.Builder()
                        .baseUrl(Config.getPanel().toString())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build().create(Api.Panel.class);
            }
            if (obnetoApi == null) {
                obnetoApi = new Retrofit.Builder()
                        .baseUrl(Config.getObneto().toString())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build().create(Api.Obneto.class);
            }


            // The user service shares the Config.getObneto() base URL with the service above, yet
            // the wrappers below send the panel key as its API-KEY header.
            if (usuarioApi == null) {
                usuarioApi = new Retrofit.Builder()
                        .baseUrl(Config.getObneto().toString())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build().create(Api.Usuario.class);
            }



        }
        /**
         * Pattern for the wrappers below: init makes sure the service exists, the header values
         * are read fresh from Config and Constants on each call, and enqueue sends the request
         * asynchronously; on Android, Retrofit then runs the callback on the main thread, with
         * onResponse for any HTTP status, error codes included, and onFailure for network or
         * parsing errors.
         */
        public static void getStatus(Context context, Callback<RawResponse> callback) {
            init();
            Log.e("Netword","getStatus");
            panelApi.getStatus(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context)
            ).enqueue(callback);
        }

        public static void getGenres(Context context, Callback<List<RawVideo.Genre>> callback) {
            init();
            Log.e("Netword","getGenres");
            panelApi.getGenres(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context)
            ).enqueue(callback);
        }

        /**
         * genreId goes out as the id query parameter of video_by_genre.
         */
        public static void getGenreMovies(String genreId, Context context, Callback<List<RawVideo>> callback) {
            init();
            panelApi.getMovieByGenre(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    genreId
            ).enqueue(callback);
        }

        public static void getMovies(Context context, Callback<List<RawVideo>> callback) {
            init();
            Log.e("Netword","getMovies");
            panelApi.getMovies(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context)
            ).enqueue(callback);
        }

        public static void getSeries(Context context, Callback<List<RawVideo>> callback) {
            init();
            Log.e("Netword","getSeries");
            panelApi.getTvSeries(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context)
            ).enqueue(callback);
        }

        /**
         * watched is passed on unchanged as the WATCHED header.
         */
        public static void getHomeVideos2(Context context, String watched, Callback<RawHome> callback) {
            init();
            Log.e("Netword","getHomeVideos2");
            panelApi.getHomeContent2(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    watched
            ).enqueue(callback);
        }

        /**
         * Same endpoint as getHomeVideos2 without the WATCHED header, parsed as a list.
         */
        public static void getHomeVideos(Context context, Callback<List<RawVideo.Home>> callback) {
            init();
            panelApi.getHomeContent(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context)
            ).enqueue(callback);
        }

        public static void getTv(Context context, Callback<List<RawVideo>> callback) {
            init();
            Log.e("Netword","getTv");
            panelApi.getFeaturedTV(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context)
            ).enqueue(callback);
        }

        /**
         * id and type are appended as the id and type query parameters.
         */
        public static void getVideoDetails(String id, String type, Context context, Callback<RawVideoDetails> callback) {
            init();
            panelApi.getVideoDetails(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    id,
                    type
            ).enqueue(callback);
        }

        /**
         * Retrofit URL-encodes q into the q parameter, so the caller need not escape spaces or
         * symbols.
         */
        public static void searchQ(String q, Context context, Callback<RawSearch> callback) {
            init();
            panelApi.search(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    q
            ).enqueue(callback);
        }

        /**
         * Passing null for any of the three filters leaves that parameter out of the request.
         */
        public static void allcontenido(String movie, String tvseries, String tv_channels, Context context, Callback<RawSearch> callback) {
            init();
            Log.e("Netword","allcontenido");
            panelApi.allcontenido(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    movie,
                    tvseries,
                    tv_channels

            ).enqueue(callback);
        }

        /**
         * Posts the login as a form with the current device headers; the outcome, including the
         * returned User, arrives only through callback.
         */
        public static void getUser(String email,String password, Context context, Callback<User> callback) {
            init();
            Log.e("ssssale", Constants.getDis(context)+"  "+Constants.getNom(context));
            usuarioApi.postLoginStatus(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    email,
                    password
            ).enqueue(callback);

            User user = new User();

            user.setNombres("dasd");

        }

        /**
         * Posts only the four headers to checkconeccion; SessionChecker calls this once a minute.
         */
        public static void checkconeccion(Context context, Callback<User> callback) {
            init();
            Log.e("Netword","checkconeccion");
            usuarioApi.checkconeccion(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context)
            ).enqueue(callback);
        }

        /**
         * Same form fields as the login, posted to clean_video.
         */
        public static void cleanVideo(String email,String password, Context context, Callback<User> callback) {
            init();
            Log.e("Netword","cleanVideo");
            usuarioApi.clean_video(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    email,
                    password
            ).enqueue(callback);
        }
        /**
         * remplace is sent as a form field alongside the credentials.
         */
        public static void updateDispositivo(String email,String password,String remplace, Context context, Callback<User> callback) {
            init();
            usuarioApi.postupdateDispositivo(
                            Config.getPanel().getKey(),
                            Constants.getDis(context),
                            Constants.getNom(context),
                            Constants.getToken(context),
                            email,
                            password,
                            remplace
                    ).enqueue(callback);
        }


        /**
         * The argument order differs from the field names: password becomes current_password and
         * newPass becomes password, while tel and img go out as phone and imagen.
         */
        public static void updateProfile(String id, String name, String email, String password, String newPass, String gender, String tel, String img, Context context, Callback<User> callback) {
            init();
            usuarioApi.updateProfile(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    id,
                    name,
                    email,
                    password,
                    newPass,
                    gender,
                    tel,
                    img
            ).enqueue(callback);
        }

        /**
         * Version calls go through the version and session interface and carry none of the device
         * headers.
         */
        public static void getVersion(Context context, Callback<DataResponse<Version>> callback) {
            init();
            obnetoApi.getVersion().enqueue(callback);
        }

        /**
         * Asks for the download with no version parameter; the overload below names one.
         */
        public static void getDownloadVersion(Context context, Callback<ResponseBody> callback) {
            init();
            obnetoApi.getVersionDownload().enqueue(callback);
        }
        public static void getDownloadVersion(String nom,Context context, Callback<ResponseBody> callback) {
            init();
            obnetoApi.getVersionDownload(nom).enqueue(callback);
        }

        /**
         * ResponseBody leaves parsing of the cancellation result to the callback.
         */
        public static void cancelSubscription(String id_user, String id_sub, Context context, Callback<ResponseBody> callback) {
            init();
            usuarioApi.cancelSubscription(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    id_user,
                    id_sub
            ).enqueue(callback);
        }


        /**
         * id_user is sent as the user_id query parameter.
         */
        public static void getSubscriptionHistory(String id_user,Context context, Callback<SubscriptionHistory> callback) {
            init();
            usuarioApi.getSubscriptionHistory(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    id_user
            ).enqueue(callback);
        }

        public static void getSubscriptionStatus(String id_user,Context context, Callback<SubscriptionStatus> callback) {
            init();
            usuarioApi.getSubscriptionStatus(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    id_user
            ).enqueue(callback);
        }

        public static void getActiveStatus(String id_user,Context context, Callback<ActiveStatus> callback) {
            init();
            usuarioApi.getActiveStatus(
                    Config.getPanel().getKey(),
                    Constants.getDis(context),
                    Constants.getNom(context),
                    Constants.getToken(context),
                    id_user
            ).enqueue(callback);
        }

        /**
         * Clearing the fields makes the next init rebuild all three services from whatever URLs
         * Config returns then; calls already enqueued go on through their old instances.
         */
        public static void exit(){
            panelApi = null;
            obnetoApi = null;
            usuarioApi = null;
        }

    }
}

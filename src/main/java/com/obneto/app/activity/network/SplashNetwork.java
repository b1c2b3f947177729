/*
 * Builds Retrofit callbacks for the startup server check, the version lookup and a file download,
 * each reporting to a small listener with either a result or a Throwable. Unsuccessful or empty
 * responses are rerouted into onFailure with a new Throwable, so every listener is called once per
 * request through a single path.
 */
package com.obneto.app.activity.network;

import androidx.annotation.NonNull;

import com.obneto.app.models.api.DataResponse;
import com.obneto.app.models.api.Version;
import com.obneto.app.models.panel.RawResponse;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Contract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashNetwork {

    /**
     * The server counts as connected only when the body's status equals "success" exactly,
     * case-sensitive unlike the login checks; the listener then gets true with a null error.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<RawResponse> getStatusCallback(final ServerConnected result) {
        return new Callback<RawResponse>() {

            @Override
            public void onResponse(@NonNull Call<RawResponse> call, @NonNull Response<RawResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().status.equals("success")) {
                    result.run(true, null);
                } else {
                    onFailure(call, new Throwable("Invalid Response"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RawResponse> call, @NonNull Throwable error) {
                result.run(false, error);
            }
        };
    }

    @NonNull
    @Contract("_ -> new")
    public static Callback<DataResponse<Version>> getUpdateCallback( final ApiConnected callback) {
        return new Callback<DataResponse<Version>>() {

            @Override
            public void onResponse(@NonNull Call<DataResponse<Version>> call, @NonNull Response<DataResponse<Version>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A success passes the wrapped Version content and a null error; any failure
                    // passes a null version with the Throwable.
                    callback.run(response.body().getContent(), null);
                } else {
                    onFailure(call, new Throwable("No Data or Null"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<Version>> call, @NonNull Throwable error) {
                callback.run(null, error);
            }
        };
    }

    /**
     * The successful body is handed over unread; as with any OkHttp ResponseBody, the receiver
     * must read and close it.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<ResponseBody> getDownloadCallback(final ApiDownload callback) {
        return new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.run(response.body(), null);
                } else {
                    onFailure(call, new Throwable("No response"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable error) {
                callback.run(null, error);
            }
        };
    }

    /**
     * Receives true with a null error on success, or false with the Throwable that reached
     * onFailure.
     */
    public interface ServerConnected {
        void run(boolean connected, Throwable error);
    }

    public interface ApiConnected {
        void run(Version version, Throwable error);
    }

    public interface ApiDownload {
        void run(ResponseBody body, Throwable error);
    }
}

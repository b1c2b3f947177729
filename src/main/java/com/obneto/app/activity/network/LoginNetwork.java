/*
 * Turns Retrofit results for login, profile update, active-status and connection-check requests
 * into one (flag, payload) call on a listener interface. Each callback sorts the outcome into four
 * cases: HTTP 200 with a body, where the flag comes from the body's status text; 200 with no body;
 * any other code, which passes null; and transport failure, which builds a placeholder object
 * holding error text. The listener is called once per request, so callers must accept a null
 * payload for non-200 codes.
 */
package com.obneto.app.activity.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.obneto.app.models.ActiveStatus;
import com.obneto.app.models.SubscriptionStatus;
import com.obneto.app.models.User;

import org.jetbrains.annotations.Contract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNetwork {



    /**
     * The flag is true only for a 200 response whose status equals "success" ignoring case; a body
     * with any other status is still passed so the caller can read its data.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<User> getUserlogin( LoginConection connection) {
        return new Callback<User>() {

            @Override
            public void onResponse( Call<User> call,  Response<User> response) {
                Log.e("dddsds",response.toString());
                if (response.code()==200) {
                    if (response.body() != null) {

                        User user = response.body();
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            connection.run(true, user);
                        } else {
                            connection.run(false, user);
                        }
                    }else {
                        // An empty 200 body gets a new User carrying a generic error text in its
                        // data field, so the listener still receives an object rather than null.
                        User user = new User();
                        user.setData("A ocurrido un error ");
                        connection.run(false, user);
                    }
                } else {
                    // Non-200 codes, such as 401 or 500, pass null as the user; callers must
                    // null-check before reading it.
                    connection.run(false, null);
                }
            }

            @Override
            public void onFailure( Call<User> call, Throwable error) {
                error.printStackTrace();
                User user = new User();
                // The exception message becomes the user's data, so the caller can show why the
                // request failed.
                user.setData(error.getMessage());
                connection.run(false, user);
            }
        };
    }

    /**
     * Same shape as the login callback, but success means a status of "active" ignoring case, and
     * the empty-body and transport-failure paths both store the generic error text in the status
     * field.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<ActiveStatus> getActiveStatus( ActiveStatusConection connection) {
        return new Callback<ActiveStatus>() {

            @Override
            public void onResponse( Call<ActiveStatus> call,  Response<ActiveStatus> response) {
                Log.e("dddsds",response.toString());
                if (response.code()==200) {
                    Log.e("asdasd",String.valueOf(response.body()));
                    if (response.body() != null) {
                        ActiveStatus status = response.body();
                        if (response.body().getStatus().equalsIgnoreCase("active")) {
                            connection.run(true, status);
                        } else {
                            connection.run(false, status);
                        }
                    }else {
                        ActiveStatus status = new ActiveStatus();
                        status.setStatus("A ocurrido un error ");
                        connection.run(false, status);
                    }
                } else {
                    connection.run(false, null);
                }
            }

            @Override
            public void onFailure( Call<ActiveStatus> call, Throwable error) {
                error.printStackTrace();
                ActiveStatus status = new ActiveStatus();
                status.setStatus("A ocurrido un error ");
                connection.run(false, status);
            }
        };
    }
    /**
     * Profile-update callback with the same outcome rules as getUserlogin, including null for
     * non-200 codes and the exception message on failure.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<User> updatePerfil( LoginConection connection) {
        return new Callback<User>() {

            @Override
            public void onResponse( Call<User> call,  Response<User> response) {
                Log.e("dddsGTEeas",response.toString());
                if (response.code()==200) {
                    if (response.body() != null) {

                        User user = response.body();
                        Log.e("sss",user.toString());
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            connection.run(true, user);
                        } else {
                            connection.run(false, user);
                        }
                    }else {
                        User user = new User();
                        user.setData("A ocurrido un error ");
                        connection.run(false, user);
                    }
                } else {
                    connection.run(false, null);
                }
            }

            @Override
            public void onFailure( Call<User> call, Throwable error) {
                error.printStackTrace();
                User user = new User();
                user.setData(error.getMessage());
                connection.run(false, user);
            }
        };
    }


    /**
     * Here the flag is false only when a 200 body carries a status other than "success"; an empty
     * body, a non-200 code and a transport failure all report true, with an empty User, null, or a
     * User holding the error message.
     */
    @NonNull
    @Contract("_ -> new")
    public static Callback<User> checkconeccion( LoginConection connection) {
        return new Callback<User>() {

            @Override
            public void onResponse( Call<User> call,  Response<User> response) {
                // The logging is wrapped so that an exception while building the log text cannot
                // stop the listener call below.
                try {
                    Log.e("LoginNNN",response.toString()+"  "+response.body());
                }catch (Exception e){
                }

                if (response.code()==200) {
                    if (response.body() != null) {

                        User user = response.body();
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            connection.run(true, user);
                        } else {
                            connection.run(false, user);
                        }
                    }else {
                        User user = new User();
                        connection.run(true, user);
                    }
                } else {
                    connection.run(true, null);
                }
            }

            @Override
            public void onFailure( Call<User> call, Throwable error) {
                error.printStackTrace();
                Log.e("LoginNNN","errcal");
                User user = new User();
                user.setData(error.getMessage());
                connection.run(true, user);
            }
        };
    }

    /**
     * Listener for the three User callbacks; user is null when the server answered with a non-200
     * code.
     */
    public interface LoginConection {
        boolean run(boolean status, User user);
    }

    public interface ActiveStatusConection {
        void run(boolean status, ActiveStatus status_active);
    }

    public interface SubscriptionConection {
        void run(boolean status, SubscriptionStatus subscriptionStatus);
    }


}

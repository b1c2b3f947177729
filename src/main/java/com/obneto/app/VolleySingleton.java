/*
 * Keeps one process-wide Volley request queue, built on a CustomHurlStack, inside a lazily created
 * instance that getInstance returns.
 */
package com.obneto.app;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class VolleySingleton {

    @SuppressLint("StaticFieldLeak")
    public static VolleySingleton instance = null;
    public RequestQueue requestQueue;
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public VolleySingleton(Context contexto) {
        // The static context must be set before getRequestQueue runs, because the queue is built
        // from it.
        context = contexto;
        requestQueue = getRequestQueue();
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            // Only the application context is stored, and synchronization keeps two threads from
            // creating two instances.
            instance = new VolleySingleton(context.getApplicationContext());
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            CustomHurlStack stack = new CustomHurlStack();
            requestQueue = Volley.newRequestQueue(context, stack);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}

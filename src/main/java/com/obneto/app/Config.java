/*
 * Holds the app's server endpoints, required runtime permissions and a few process-wide flags as
 * static state. Panel servers are used in order through API_USED: getPanel returns the current
 * one, nextPanel advances and reports whether one is left, and exit resets the index and the
 * testing flag. Both server getters pass through local, which can swap in a host taken from a
 * system property.
 */
package com.obneto.app;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Config {
    /**
     * Host and path are held Base64-encoded, as local shows by encoding its replacement host the
     * same way.
     */
    public static final Network.Server obnetoServer = new Network.Server("PNL/1", true, "cGNjMRsceM2bEZEnwUqreQm3So==", "YXBpL3YyLw==", "PANEL_API_KEY");
    public static final Network.Server[] panelServers = {
            new Network.Server("PNL/1", true, "cGNjMRsceM2bEZEnwUqreQm3So==", "YXBpL3YyLw==", "PANEL_API_KEY"),
    };
    /**
     * Index into panelServers; being static, it is shared by every caller in the process until
     * exit sets it back to 0.
     */
    public static int API_USED = 0;
    public static boolean testingEnabled;

    public static final String[] requiredPermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.WAKE_LOCK"};

    public static boolean introVideoEnabled = true;

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @NonNull
    public static String[] getPerms(Context context) {
        // Only permissions not yet granted are collected, in declared order, so an empty array
        // means all are granted.
        ArrayList<String> list = new ArrayList<>();
        for (final String perm : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED)
                list.add(perm);
        }
        return list.toArray(new String[0]);
    }

    public static boolean isUpdated(String version) {
        return getVersion().equals(version);
    }

    public static Network.Server getObneto() {
        return local(obnetoServer);
    }

    public static Network.Server getPanel() {
        return local(panelServers[API_USED]);
    }

    /**
     * The setting -Dobneto.server=http://host:port/ points Retrofit, Volley and the downloads at that server
     * instead of the encoded host; the server's path and key stay.
     */
    private static Network.Server local(Network.Server server) {
        String base = System.getProperty("obneto.server");
        if (base == null) return server;
        String host = base.substring(base.indexOf("://") + 3);
        return new Network.Server(server.getName(), base.startsWith("https"),
                android.util.Base64.encodeToString(host.getBytes(), android.util.Base64.NO_WRAP), server.getPath(), server.getKey());
    }

    /**
     * With one panel server and API_USED 0, the index becomes 1 and 1 > 1 is false. After a false
     * return API_USED equals the array length, so getPanel would throw until exit resets it.
     */
    public static boolean nextPanel() {
        return panelServers.length > ++API_USED;
    }

    /**
     * introVideoEnabled is left as it is.
     */
    public static void exit() {
        API_USED = 0;
        testingEnabled = false;
    }

    /**
     * For VERSION_NAME 4.0.7 this gives "OBNETO-4.0.7", which isUpdated compares against
     * exactly.
     */
    public static String getVersion() {
        return "OBNETO-" + BuildConfig.VERSION_NAME;
    }

    public static String getNoSignalMp4() {
        return "http://media.example/node-static/no-signal.mp4";
    }

    public static void useVideoIntro() {
        introVideoEnabled = true;
    }

    public static void useTesting() {
        testingEnabled = true;
    }

    public static void usePBE() {
    }

    public static boolean isIntroVideo() {
        return introVideoEnabled;
    }

    public static boolean isTestingEnabled() {
        return testingEnabled;
    }

    public static String getBannerAd() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    public static String getInterAd() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}

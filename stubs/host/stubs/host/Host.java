// Host side (not the app): brings up the server replacement on a free local port and points the app at it
// through the obneto.server setting (read by Config), and sets up what a device has (permissions granted, a camera
// app, providers created).
package stubs.host;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.obneto.app.Config;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    private static StubServer server;
    private static java.nio.file.Path external;

    private Host() {
    }

    public static synchronized StubServer up() throws Exception {
        if (server == null) server = new StubServer(0);
        System.setProperty("obneto.server", server.getBaseUrl());
        // As on a device, Retrofit hands its answers to the main thread: it does so where java.vm.name is "Dalvik",
        // read once when its Platform class loads; with this JVM's own name they would stay on OkHttp's threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        // As on a device where the person allowed what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Config.requiredPermissions);
        // As on a device with a camera app: an activity handles IMAGE_CAPTURE.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // As on a device, MediaPlayer plays the app's sounds (Robolectric's plays only sources it is told of).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // As on a device, external storage stays in one place: FileProvider reads its roots once per process.
        if (external == null) external = java.nio.file.Files.createTempDirectory("external-storage");
        ShadowEnvironment.setExternalStoragePublicDirectory(external);
        // As the system does at start: create the providers the manifest declares (Robolectric creates none;
        // Picasso.get() takes its context from Picasso's).
        for (ProviderInfo p : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        return server;
    }
}

/*
 * Loads an image URL into an ImageView with Glide, sized to 800 by 600 and showing the sin_fondo
 * drawable while loading. It then fades the view to full opacity over 200 ms. run belongs on the
 * main thread, as Glide's into requires.
 */
package app.callbacks;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obneto.app.R;
import com.obneto.app.activity.CatalogActivity;

public final class ImageLoader implements Runnable {
    @Override
    public void run() {
        try {
            Glide.with(activity)
                    .load(url)
                    .placeholder(ContextCompat.getDrawable(CatalogActivity.context, R.drawable.sin_fondo))
                    .override(800, 600)
                    .listener(new NoOpRequestListener())
                    .into(image);
        } catch (Exception e) {
            // A failure to start the load is only printed, and the fade-in below still runs.
            e.printStackTrace();
        }
        // The fade starts once the request is queued, not when the image arrives, since Glide
        // loads asynchronously.
        image.animate().alpha(1f)
                .setDuration(200).start();
    }
    public final ImageView image;
    public final CatalogActivity activity;
    public final String url;
    public ImageLoader(ImageView image,
                       CatalogActivity activity,
                       String url) {
        this.image=image;
        this.activity=activity;
        this.url=url;
    }
}

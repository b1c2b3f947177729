/*
 * A Glide request listener that observes without intervening. Both methods return false, which
 * tells Glide the event was not handled. Glide therefore still shows the loaded image, or runs its
 * normal error handling.
 */
package app.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NoOpRequestListener implements RequestListener {
    @Override
    public boolean onLoadFailed(
            @Nullable GlideException e,
            @Nullable Object model,
            @NonNull Target target,
            boolean isFirstResource) {
        return false;
    }
    @Override
    public boolean onResourceReady(
            @NonNull Object resource,
            @NonNull Object model,
            Target target,
            @NonNull DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}

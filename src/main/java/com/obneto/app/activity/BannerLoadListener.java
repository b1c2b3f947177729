/*
 * Glide request listener used for the player's background banner that watches loads without
 * handling them. Both callbacks return false, which tells Glide the event was not consumed. On
 * failure Glide still applies its normal error handling to the target, and on success it still
 * sets the drawable on the target.
 */
package com.obneto.app.activity;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BannerLoadListener implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target,
                                      boolean isFirstResource) {
        return false;
    }

    @Override

    public final boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource,
                                         boolean isFirstResource) {
        return false;
    }

}

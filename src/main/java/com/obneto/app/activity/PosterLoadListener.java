/*
 * Glide request listener for the poster image that adds no behaviour of its own.
 */
package com.obneto.app.activity;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PosterLoadListener implements RequestListener
{
    /**
     * Returning false lets Glide continue its default failure handling, so the request's error
     * drawable is shown.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource)
    {
        return false;
    }

    /**
     * Returning false lets Glide place the loaded drawable into the target view as usual.
     */
    @Override
    public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource)
    {
        Drawable resource2 = (Drawable) resource;

        return false;
    }
}

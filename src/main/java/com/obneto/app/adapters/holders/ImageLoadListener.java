/*
 * Glide request listener that returns false from both callbacks. Returning false lets Glide carry
 * on with its default handling, which puts the loaded image into the target. On failure, the error
 * drawable is shown instead.
 */
package com.obneto.app.adapters.holders;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

    public final  class ImageLoadListener implements RequestListener {
        @Override
        public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
            Drawable result=(Drawable) resource;

            return false;}
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
            return false;}
    }

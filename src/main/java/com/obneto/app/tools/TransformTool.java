/*
 * Provides Picasso transformations. Each one returns a new bitmap and gives a key built from its
 * parameter, which Picasso uses to tell cached results apart.
 */
package com.obneto.app.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

import java.io.ByteArrayOutputStream;

/**
 * Picasso transformations.
 */
public final class TransformTool {
    private TransformTool() {
    }

    /**
     * Re-encodes the image as JPEG at the given quality (0-100).
     */
    public static class Compress implements Transformation {
        public final int quality;

        public Compress(int quality) {
            this.quality = quality;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Lower quality gives a smaller JPEG. The round trip through bytes also drops any
            // alpha, since JPEG stores none.
            source.compress(Bitmap.CompressFormat.JPEG, quality, out);
            byte[] bytes = out.toByteArray();
            Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Picasso requires the source to be recycled whenever a different bitmap is returned.
            if (result != source) source.recycle();
            return result;
        }

        @Override
        public String key() {
            return "compress(" + quality + ")";
        }
    }

    /**
     * Draws the image at the given opacity (percent).
     */
    public static class Opacity implements Transformation {
        public final int percent;

        public Opacity(int percent) {
            this.percent = percent;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // ARGB_8888 keeps the transparency the paint adds, whatever the source's config.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // Converts a percent to a 0–255 alpha with integer division; for example, 50 gives
            // 12750 / 100 = 127.
            paint.setAlpha(percent * 255 / 100);
            new Canvas(result).drawBitmap(source, 0, 0, paint);
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            return "opacity(" + percent + ")";
        }
    }
}

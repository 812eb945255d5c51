// Stand-in for Glide's FitCenter transformation (Glide is not served by Maven Central).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/**
 * Glide's transform also takes a BitmapPool for its output bitmap; this one does not.
 */
public final class FitCenter {

  /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
  public Bitmap transform(Bitmap source, int width, int height) {
    float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
    if (width <= 0 || height <= 0 || scale == 1f) {
      return source;
    }
    return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
        Math.max(1, Math.round(source.getHeight() * scale)), true);
  }
}

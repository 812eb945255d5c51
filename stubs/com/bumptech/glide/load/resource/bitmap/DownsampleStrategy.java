// Stand-in for Glide's DownsampleStrategy (Glide is not served by Maven Central).
package com.bumptech.glide.load.resource.bitmap;

/**
 * Glide's DownsampleStrategy is an abstract class giving scale factors, with no sampleSize method.
 */
public enum DownsampleStrategy {
  /** Samples down by the largest power of two that keeps the image no smaller than its fit. */
  DEFAULT;

  /** BitmapFactory's inSampleSize for a source image and the size it is to fit into. */
  public int sampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
    if (targetWidth <= 0 || targetHeight <= 0) {
      return 1;
    }
    int factor = Math.max(sourceWidth / targetWidth, sourceHeight / targetHeight);
    return Math.max(1, Integer.highestOneBit(factor));
  }
}

// Stand-in for Glide's RequestBuilder (Glide is not served by Maven Central): loads an image file
// into an ImageView on the main thread, turned by its EXIF orientation, sampled and fitted to
// the view.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RequestBuilder<T> {
  private final Glide glide;
  private DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;
  private FitCenter transformation;
  private String path;

  /**
   * The request manager, resource class and context are ignored here, unlike Glide, whose builder
   * uses them to run and decode its requests.
   */
  public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
    this.glide = glide;
  }

  /**
   * Sets how the image is sampled and fitted. transformationRequired is Glide's flag to fail
   * loads that can't be transformed; every bitmap here can be.
   */
  public RequestBuilder<T> scaleOnlyTransform(DownsampleStrategy strategy, FitCenter transformation,
      boolean transformationRequired) {
    this.strategy = strategy;
    this.transformation = transformation;
    return this;
  }

  /** The image file to load. */
  public RequestBuilder<T> load(String path) {
    // Taken as a file path only, unlike Glide, which also accepts URLs and content URIs given as a
    // string.
    this.path = path;
    return this;
  }

  /**
   * Shows the image in the view, once the view has its size; the view is cleared when the file
   * is no image.
   */
  public void into(ImageView view) {
    // Decodes synchronously on the calling thread with no caching, unlike Glide, which loads on
    // background threads and caches results in memory and on disk.
    if (view.getWidth() > 0 && view.getHeight() > 0) {
      view.setImageBitmap(decode(view.getWidth(), view.getHeight()));
      return;
    }
    view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View laidOut, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        laidOut.removeOnLayoutChangeListener(this);
        into(view);
      }
    });
  }

  private Bitmap decode(int width, int height) {
    int orientation;
    try (InputStream in = new RecyclableBufferedInputStream(new FileInputStream(path), glide.arrayPool)) {
      if (ImageHeaderParserUtils.getType(glide.arrayPool, in, glide.parsers) == ImageHeaderParser.ImageType.UNKNOWN) {
        return null;
      }
      orientation = ImageHeaderParserUtils.getOrientation(glide.arrayPool, in, glide.parsers);
    } catch (IOException e) {
      Log.w("Glide", "Cannot load " + path, e);
      return null;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    // EXIF orientations 5 to 8 turn the image a quarter, swapping its width and height.
    boolean quarterTurn = orientation >= 5;
    int sourceWidth = quarterTurn ? options.outHeight : options.outWidth;
    int sourceHeight = quarterTurn ? options.outWidth : options.outHeight;
    options.inJustDecodeBounds = false;
    options.inSampleSize = strategy.sampleSize(sourceWidth, sourceHeight, width, height);
    Bitmap bitmap = orient(BitmapFactory.decodeFile(path, options), orientation);
    return transformation == null || bitmap == null
        ? bitmap : transformation.transform(bitmap, width, height);
  }

  private static Bitmap orient(Bitmap bitmap, int orientation) {
    Matrix matrix = new Matrix();
    switch (orientation) {
      case 2: matrix.setScale(-1, 1); break;
      case 3: matrix.setRotate(180); break;
      case 4: matrix.setScale(1, -1); break;
      case 5: matrix.setRotate(90); matrix.postScale(-1, 1); break;
      case 6: matrix.setRotate(90); break;
      case 7: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
      case 8: matrix.setRotate(-90); break;
      default: return bitmap;
    }
    return bitmap == null ? null : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
        bitmap.getHeight(), matrix, true);
  }
}

// Stand-in for AndroidX's ResourcesCompat (not served by Maven Central).
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
  private ResourcesCompat() {
  }

  /** Loads the drawable with this id, styled by the theme when one is given. */
  public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
    return res.getDrawable(id, theme);
  }
}

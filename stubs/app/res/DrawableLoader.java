// Stand-in for AndroidX's ResourcesCompat.getDrawable (not served by Maven Central).
package app.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
  private DrawableLoader() {
  }

  /** Loads the drawable with this id, styled by the theme when one is given. */
  public static Drawable load(Resources res, int id, Resources.Theme theme) {
    return res.getDrawable(id, theme);
  }
}

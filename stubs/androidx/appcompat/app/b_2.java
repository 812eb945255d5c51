// Stand-in for AndroidX's AlertDialog (not served by Maven Central): its Builder hands the
// parameters on to the framework's AlertDialog.Builder.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public final class b_2 {
  private b_2() {
  }

  /** Builder of a dialog from the parameters in a. */
  public static final class a_2 {
    public final AlertController.b_2 a = new AlertController.b_2();
    private final Context context;
    private final int themeResId;

    public a_2(Context context, int themeResId) {
      this.context = context;
      this.themeResId = themeResId;
    }

    /** Creates the dialog; it is not shown yet. */
    public AlertDialog a() {
      AlertDialog.Builder builder =
          new AlertDialog.Builder(context, themeResId).setTitle(a.d).setView(a.l);
      if (a.f != null) {
        builder.setPositiveButton(a.f, a.g);
      }
      if (a.i != null && a.m) {
        builder.setSingleChoiceItems(a.i, a.n, a.k);
      } else if (a.i != null) {
        builder.setItems(a.i, a.k);
      }
      return builder.create();
    }
  }
}

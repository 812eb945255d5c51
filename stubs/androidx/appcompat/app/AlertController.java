// Stand-in for AndroidX's AlertController (not served by Maven Central): only the dialog
// parameters that the app sets.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
  private AlertController() {
  }

  /** The parameters a dialog is built from. */
  public static final class b_2 {
    /** Title. */
    public CharSequence d;
    /** Positive button text and its listener. */
    public CharSequence f;
    public DialogInterface.OnClickListener g;
    /** List items and their listener. */
    public CharSequence[] i;
    public DialogInterface.OnClickListener k;
    /** Custom content view. */
    public View l;
    /** Whether the items are a single-choice list, and the checked item. */
    public boolean m;
    public int n = -1;
  }
}

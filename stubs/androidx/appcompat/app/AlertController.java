// Stand-in for AndroidX's AlertController (not served by Maven Central): only the dialog
// parameters that the app sets.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
  private AlertController() {
  }

  /** The parameters a dialog is built from. */
  public static final class AlertParams {
    /** Title. */
    public CharSequence mTitle;
    /** Positive button text and its listener. */
    public CharSequence mPositiveButtonText;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    /** List items and their listener. */
    public CharSequence[] mItems;
    public DialogInterface.OnClickListener mOnClickListener;
    /** Custom content view. */
    public View mView;
    /** Whether the items are a single-choice list, and the checked item. */
    public boolean mIsSingleChoice;
    public int mCheckedItem = -1;
  }
}

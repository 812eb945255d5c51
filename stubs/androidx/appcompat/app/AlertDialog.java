// Stand-in for AndroidX's AlertDialog (not served by Maven Central): its Builder hands the
// parameters on to the framework's AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {
  private AlertDialog() {
  }

  /** Builder of a dialog from the parameters in P. */
  public static final class Builder {
    public final AlertController.AlertParams P = new AlertController.AlertParams();
    private final Context context;
    private final int themeResId;

    public Builder(Context context, int themeResId) {
      this.context = context;
      this.themeResId = themeResId;
    }

    /** Creates the dialog; it is not shown yet. */
    public android.app.AlertDialog create() {
      // Returns the framework AlertDialog, whereas AndroidX's create returns its own AlertDialog
      // class.
      android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context,
          themeResId).setTitle(P.mTitle).setView(P.mView);
      if (P.mPositiveButtonText != null) {
        builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
      }
      if (P.mItems != null && P.mIsSingleChoice) {
        builder.setSingleChoiceItems(P.mItems, P.mCheckedItem, P.mOnClickListener);
      } else if (P.mItems != null) {
        builder.setItems(P.mItems, P.mOnClickListener);
      }
      return builder.create();
    }
  }
}

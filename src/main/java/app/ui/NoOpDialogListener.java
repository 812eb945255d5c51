/*
 * Does nothing on click, so the button only dismisses its dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    public NoOpDialogListener() {
    }
}

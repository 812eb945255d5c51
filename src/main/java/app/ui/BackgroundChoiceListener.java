/*
 * Applies the choice made in the background dialog, whose index runs from 0 to 5. Indexes 0 to 4
 * go straight to the activity's applyBackground. Index 5 opens the gallery picker with request
 * code 5, after first asking with request code 26 for the image permission that this API level
 * needs, when it is not yet granted.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import com.pelteria.app.ultimateuselessbutton.MainActivity;

public final class BackgroundChoiceListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;

    public BackgroundChoiceListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The index is stored before any branch runs. Choosing the gallery therefore records 5
        // even if the permission is refused or the pick is cancelled.
        mainActivity.preferences.edit().putInt("back", which).apply();
        if (which < 5) {
            mainActivity.applyBackground(which);
            return;
        }
        // From API 23 to 32, reading the gallery needs the runtime READ_EXTERNAL_STORAGE
        // permission.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            if (mainActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // The method returns here without opening the picker. The answer to the request
                // arrives later through the activity's permission callback.
                mainActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 26);
                return;
            }
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            mainActivity.startActivityForResult(intent, 5);
            return;
        }
        // From API 33, gallery access is granted through READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            if (mainActivity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                mainActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 26);
                System.out.println("richiedo il permesso per la galleria 33");
                return;
            }
            Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            mainActivity.startActivityForResult(intent2, 5);
            return;
        }
        // Below API 23, permissions are granted at install time, so the picker opens directly.
        Intent intent3 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mainActivity.startActivityForResult(intent3, 5);
    }
}

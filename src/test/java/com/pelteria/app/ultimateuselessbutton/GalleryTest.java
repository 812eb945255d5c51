/*
 * Drives the gallery-background path of MainActivity under Robolectric: choosing that entry in the
 * background dialog asks for image permission, a grant starts the picker, and a picked file is
 * stored in preferences and drawn turned and fitted into the background view, again after a
 * restart. Other tests cover a refused permission, a cancelled pick and a provider cursor with no
 * row.
 */
package com.pelteria.app.ultimateuselessbutton;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupMenu;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
  /**
   * Gives a fresh directory per test for the picked image, removed afterwards.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** A 400x200 JPEG whose EXIF orientation 6 turns it a quarter, to 200x400. */
  private File turnedJpeg() throws Exception {
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    // A blank 400 by 200 image, encoded by ImageIO as JPEG.
    ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
    byte[] image = jpeg.toByteArray();
    byte[] exif = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
        'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The extra segment goes right after the first two bytes, the JPEG start marker, ahead of the
    // rest of the encoded image.
    out.write(image, 0, 2);
    out.write(exif);
    out.write(image, 2, image.length - 2);
    File file = folder.newFile("picked.jpg");
    Files.write(file.toPath(), out.toByteArray());
    return file;
  }

  @Test
  public void galleryPickAsksPermissionThenShowsPickedImageAgainAtNextStart() throws Exception {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    MainActivity activity = MainActivityTest.start().get();
    // Opens the options popup from the pref view and picks its back item, which shows the
    // background choice dialog.
    activity.findViewById(R.id.pref).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.back));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Item 5 is stored as back and leads to the permission request checked below.
    shadowOf(dialog).clickOnItem(5);

    assertEquals(5, activity.preferences.getInt("back", -1));
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(26, request.requestCode);
    assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);

    // Grants by calling the callback directly with the same request code.
    activity.onRequestPermissionsResult(26, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
    ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(5, picker.requestCode);
    assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());

    File image = turnedJpeg();
    // Delivers the pick as a file URI, matched to the picker intent.
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(image)));
    // The file path, not the URI, is what gets stored under backGallery.
    assertEquals(image.getPath(), activity.preferences.getString("backGallery", ""));
    assertFitsTurned(activity);

    // A fresh activity reads backGallery from the same preferences and must show the image again.
    assertFitsTurned(MainActivityTest.start().get());
  }

  private static void assertFitsTurned(MainActivity activity) {
    // Runs posted main-looper work before the image is read from the view.
    shadowOf(getMainLooper()).idle();
    Bitmap shown = ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap();
    int width = activity.backgroundView.getWidth();
    int height = activity.backgroundView.getHeight();
    // The turned image is half as wide as tall, within one pixel of rounding.
    assertEquals(2 * shown.getWidth(), shown.getHeight(), 1);
    // Fitted, not cropped: one side matches the view and neither exceeds it.
    assertTrue(shown.getWidth() == width || shown.getHeight() == height);
    assertTrue(shown.getWidth() <= width && shown.getHeight() <= height);
  }

  @Test
  public void refusedPermissionOrCancelledPickerChangesNothingElse() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    MainActivity activity = MainActivityTest.start().get();
    // A refusal must not start the picker.
    activity.onRequestPermissionsResult(26, new String[] {Manifest.permission.READ_MEDIA_IMAGES},
        new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    // A cancelled result with null data must not throw or store a path.
    activity.onActivityResult(5, Activity.RESULT_CANCELED, null);
    assertEquals("", activity.preferences.getString("backGallery", ""));
  }

  @Test
  public void pickFromProviderWithNoRowDoesNotCrashAndClosesCursor() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    MainActivity activity = MainActivityTest.start().get();
    // An array so the anonymous cursor can record that close was called.
    boolean[] closed = {false};
    Uri picked = Uri.parse("content://com.example.photos/7");
    shadowOf(activity.getContentResolver()).setCursor(picked, new BaseCursor() {
      // A cursor with no first row and no columns, as from a provider that returns nothing.
      @Override public boolean moveToFirst() { return false; }
      @Override public int getColumnIndex(String column) { return -1; }
      @Override public void close() { closed[0] = true; }
    });
    activity.onActivityResult(5, Activity.RESULT_OK, new Intent().setData(picked));
    assertTrue(closed[0]);
  }
}

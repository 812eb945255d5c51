/*
 * Robolectric tests of MainActivity's settings popup. Each test starts the activity with faked
 * media info, opens the popup by clicking the pref view, then fires menu items by calling the
 * popup's click listener directly. It then checks saved preferences, item titles, views, dialogs
 * and started intents. The helpers all read the latest popup, so a test must open the menu once
 * before click or title. Later clicks reuse that same popup, so a toggled title can be read back
 * without reopening the menu. onlyWebHandles is shared with OtherAppsTest to make the store link
 * fall back to the web page.
 */
package com.pelteria.app.ultimateuselessbutton;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.animation.RotateAnimation;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
  private MainActivity activity;
  private SharedPreferences preferences;

  @Before
  public void setUp() {
    // Every media source reports a 100 ms duration and no preparation delay. Robolectric's
    // MediaPlayer rejects a data source it has no media info for, so the activity's sounds need
    // this before it starts.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    activity = MainActivityTest.start().get();
    // Values written to this object reach the code under test. apply updates the in-memory copy at
    // once, so a later read in the same test already sees them.
    preferences = activity.preferences;
  }

  private Menu openMenu() {
    // Clicking the pref view is what builds and shows the popup; ShadowPopupMenu then returns it
    // as the latest one.
    activity.findViewById(R.id.pref).performClick();
    return ShadowPopupMenu.getLatestPopupMenu().getMenu();
  }

  private void click(int id) {
    // Calls the item listener directly instead of tapping a row, so openMenu must come first. With
    // no popup shown, the lookup gives null and this line fails.
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
  }

  private String title(int id) {
    return ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(id).getTitle().toString();
  }

  private Uri nextStarted() {
    // Takes the next recorded start off Robolectric's queue, so each call sees a new intent; it
    // fails if nothing was started since the last call.
    return shadowOf(activity).getNextStartedActivity().getData();
  }

  @Test
  public void menuOpensWithTitlesFromSettings() {
    // Counter hidden and sound off before the menu is built, with vibration left unset. So item 1
    // offers Show counter, sound reads off and vibration shows its default, on.
    preferences.edit().putBoolean("showContatore", false).putBoolean("isSound", false).apply();
    Menu menu = openMenu();
    assertTrue(activity.findViewById(R.id.pref).getAnimation() instanceof RotateAnimation);
    assertEquals("Show counter", menu.getItem(1).getTitle().toString());
    assertEquals("Sound: off", title(R.id.sound));
    assertEquals("Vibration: on", title(R.id.vibration));
  }

  @Test
  public void backgroundDialogChecksSavedChoiceAndAppliesPick() {
    // Saved choice 4 must come back as the checked row of the six-row single-choice list.
    preferences.edit().putInt("back", 4).apply();
    openMenu();
    click(R.id.back);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Background", shadowOf(dialog).getTitle().toString());
    assertEquals(6, dialog.getListView().getCount());
    assertEquals(4, dialog.getListView().getCheckedItemPosition());

    // Picking row 0 saves back = 0 and repaints the layout white at once; the dialog stays open
    // until the positive button is pressed.
    shadowOf(dialog).clickOnItem(0);
    assertEquals(0, preferences.getInt("back", -1));
    assertEquals(activity.getColor(R.color.colorWhite),
        ((ColorDrawable) activity.mainLayout.getBackground()).getColor());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The positive button's dismiss is sent through a handler on the main looper, so it only takes
    // effect once the looper is idled.
    shadowOf(getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void togglesGoBothWaysAndResetClears() {
    // Count 5 is set so the reset below shows a visible change to 0.
    preferences.edit().putInt("contatore", 5).apply();
    openMenu();
    // The counter starts shown, so this first click hides it (8 is View.GONE) and the second click
    // shows it again (0 is View.VISIBLE).
    click(R.id.showCounter);
    assertEquals(8, activity.counterText.getVisibility());
    click(R.id.resetCounter);
    assertEquals(0, preferences.getInt("contatore", -1));
    click(R.id.showCounter);
    assertEquals(0, activity.counterText.getVisibility());
    // The label reads the reset count, not 5, once it is shown again.
    assertEquals("Clicks: 0", activity.counterText.getText().toString());

    // With isSound unset, sound starts on: one click turns it off, a second restores it, and the
    // saved flag ends true. Vibration follows the same two-click round trip.
    click(R.id.sound);
    assertEquals("Sound: off", title(R.id.sound));
    click(R.id.sound);
    assertEquals("Sound: on", title(R.id.sound));
    assertTrue(preferences.getBoolean("isSound", false));
    click(R.id.vibration);
    assertEquals("Vibration: off", title(R.id.vibration));
    click(R.id.vibration);
    assertEquals("Vibration: on", title(R.id.vibration));
    assertTrue(preferences.getBoolean("isVibration", false));
  }

  /** Lets only a web browser open the url, so that the market scheme finds no activity. */
  static void onlyWebHandles(String url) {
    // The package and class names are only labels; the package manager just needs some activity
    // that matches ACTION_VIEW with exactly this url.
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "browser.Main";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    // For the rest of the test, a startActivity whose intent no activity resolves throws
    // ActivityNotFoundException instead of being recorded. That failure is what sends the app to
    // its fallback.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
  }

  @Test
  public void rateOpensStoreAndFallsBackToWeb() {
    openMenu();
    // Activity checking is still off here, so the market intent is recorded even though nothing
    // resolves it.
    click(R.id.rate);
    assertEquals("market://details?id=com.pelteria.app.ultimateuselessbutton",
        nextStarted().toString());

    String web = "https://play.google.com/store/apps/details?id=com.pelteria.app.ultimateuselessbutton";
    onlyWebHandles(web);
    // Now the market start throws, so the same menu item retries with the web page, and that is
    // the next recorded start.
    click(R.id.rate);
    assertEquals(web, nextStarted().toString());
  }

  @Test
  public void privacyCookieAndCredits() {
    openMenu();
    click(R.id.Privacy);
    assertEquals("https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID", nextStarted().toString());
    click(R.id.Cookie);
    assertTrue(nextStarted().toString().endsWith("/cookie-policy"));

    click(R.id.credits);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The credits text is the dialog's custom view, set through setView, not its message.
    TextView text = (TextView) shadowOf(dialog).getView();
    assertEquals(activity.getText(R.string.creditsText).toString(), text.getText().toString());
    // LinkMovementMethod is what makes links inside the credits text respond to taps.
    assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
    assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
  }
}

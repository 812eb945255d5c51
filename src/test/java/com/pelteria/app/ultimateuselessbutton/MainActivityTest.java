/*
 * Tests MainActivity under Robolectric: the saved click count and background shown at start, the
 * players released on stop, a press that counts, plays, vibrates and shows a temporary label, the
 * count kept when the counter is hidden, and the five background choices. The static start helper
 * is shared with GalleryTest.
 */
package com.pelteria.app.ultimateuselessbutton;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The default shared preferences, the store the activity reads and writes the count in.
   */
  private SharedPreferences preferences;

  @Before
  public void setUp() {
    // Every MainActivity prepares media players, so each source gets a duration of 100 first.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  /**
   * Runs create, start and resume, then the queued main-looper work, so the returned activity is
   * ready.
   */
  static ActivityController<MainActivity> start() {
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    shadowOf(getMainLooper()).idle();
    return controller;
  }

  static void press(MainActivity activity, int action) {
    // One event with the given action at 0,0; a full click needs a DOWN then an UP.
    activity.findViewById(R.id.button).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
  }

  private static int resId(ImageView view) {
    // The drawable resource the view's current drawable was made from.
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void startShowsSavedCountAndBackgroundAndStopReleasesPlayers() {
    // Saved before start so the new activity reads 7.
    preferences.edit().putInt("contatore", 7).apply();
    ActivityController<MainActivity> controller = start();
    MainActivity activity = controller.get();
    assertEquals("Clicks: 7", activity.counterText.getText().toString());
    assertEquals(R.drawable.button_up, resId(activity.findViewById(R.id.button)));
    assertEquals(R.drawable.back1, shadowOf(
        ((BitmapDrawable) activity.backgroundView.getBackground()).getBitmap()).getCreatedFromResId());
    assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.clickPlayer).getState());
    assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.clickPlayer2).getState());

    // Stopping must cancel any vibration and end both players.
    controller.pause().stop();
    assertTrue(shadowOf(activity.vibrator).isCancelled());
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.clickPlayer).getState());
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.clickPlayer2).getState());
  }

  @Test
  public void pressCountsPlaysAndSendsLabelThatIsRemoved() {
    MainActivity activity = start().get();
    ImageView button = activity.findViewById(R.id.button);
    // The label is appended after these children and later removed, so the count before the press
    // is the reference.
    int children = activity.mainLayout.getChildCount();

    press(activity, MotionEvent.ACTION_DOWN);
    assertEquals(R.drawable.button_down, resId(button));
    assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.clickPlayer).getState());

    // A last click at the current time makes the measured interval about 0 ms.
    activity.lastClickTime = System.currentTimeMillis();
    press(activity, MotionEvent.ACTION_UP);
    assertEquals(R.drawable.button_up, resId(button));
    assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.clickPlayer2).getState());
    assertEquals(1, preferences.getInt("contatore", 0));
    assertEquals("Clicks: 1", activity.counterText.getText().toString());
    // The new label is the child right after the original ones and shows the count.
    TextView label = (TextView) activity.mainLayout.getChildAt(children);
    assertEquals("1", label.getText().toString());
    // Intervals 0 and nine times 1000 ms average 900 ms: red 255 - 230.
    assertEquals(Color.rgb(25, 0, 0), label.getCurrentTextColor());

    // A second of main-looper time runs the posted removal of the label.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(children, activity.mainLayout.getChildCount());
  }

  @Test
  public void countSurvivesRestartAndHiddenCounterStillCounts() {
    // Hidden counter: the press must still count, yet no label is added.
    preferences.edit().putBoolean("showContatore", false).apply();
    MainActivity activity = start().get();
    int children = activity.mainLayout.getChildCount();
    press(activity, MotionEvent.ACTION_UP);
    assertEquals(View.GONE, activity.counterText.getVisibility());
    assertEquals(children, activity.mainLayout.getChildCount());

    preferences.edit().putBoolean("showContatore", true).apply();
    // A new activity with the counter shown reads back the count of 1.
    assertEquals("Clicks: 1", start().get().counterText.getText().toString());
  }

  @Test
  public void fastClicksVibrateOnceAndSlowOnesCancel() {
    MainActivity activity = start().get();
    // An interval of about 0 ms puts the activity in busy state with the short vibration pattern.
    activity.lastClickTime = System.currentTimeMillis();
    press(activity, MotionEvent.ACTION_UP);
    assertTrue(activity.busy);
    assertArrayEquals(activity.shortPattern, shadowOf(activity.vibrator).getPattern());

    // A gap of 500 ms clears busy and cancels the vibration.
    activity.lastClickTime = System.currentTimeMillis() - 500;
    press(activity, MotionEvent.ACTION_UP);
    assertFalse(activity.busy);
    assertTrue(shadowOf(activity.vibrator).isCancelled());
  }

  @Test
  public void backgroundsZeroToFour() {
    MainActivity activity = start().get();
    // Choice 0 has the white layout colour; 1 to 4 the dark one.
    int[] colors = {R.color.colorWhite, R.color.colorPrimaryDark, R.color.colorPrimaryDark,
        R.color.colorPrimaryDark, R.color.colorPrimaryDark};
    // 0 marks choices with no pattern bitmap, compared against a null background.
    int[] patterns = {0, 0, R.drawable.back0, R.drawable.back1, R.drawable.back2};
    for (int i = 0; i < 5; i++) {
      activity.applyBackground(i);
      assertEquals(activity.getColor(colors[i]),
          ((ColorDrawable) activity.mainLayout.getBackground()).getColor());
      // Only choice 0 uses the white second circle.
      assertEquals(i == 0 ? R.drawable.circle_white : R.drawable.circle_black,
          resId(activity.secondCircle));
      BitmapDrawable pattern = (BitmapDrawable) activity.backgroundView.getBackground();
      assertEquals(patterns[i],
          pattern == null ? 0 : shadowOf(pattern.getBitmap()).getCreatedFromResId());
    }
  }
}

/*
 * buildActivity(...).setup() takes MainActivity through create, start and resume, and
 * idleMainLooper runs whatever startup posted before anything is read. The saved background index
 * is turned into a name through BACKGROUNDS, and the ad view's first child is read as a TextView.
 */
package com.pelteria.app.ultimateuselessbutton;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as the system would and prints what its main screen shows (README's start
 * command; left out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  /**
   * Indexed by the back preference, so this order must match the app's background list; index 0 is
   * white, as MenuTest also shows.
   */
  private static final String[] BACKGROUNDS =
      {"white", "black", "metal", "circuit", "electronic", "gallery"};

  @Test
  public void start() {
    // The host's part: Robolectric's media player plays the click sounds once it knows them.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    // When no background was ever saved this gives 3, printed as circuit. A value outside 0 to 5
    // would throw at the array lookup below.
    int back = PreferenceManager.getDefaultSharedPreferences(activity).getInt("back", 3);
    System.out.println("Counter: " + activity.counterText.getText());
    System.out.println("Background: " + back + " (" + BACKGROUNDS[back] + ")");
    System.out.println("Button: " + activity.findViewById(R.id.button).getWidth() + " px wide");
    TextView banner = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
    System.out.println("Banner: " + banner.getText());
  }
}

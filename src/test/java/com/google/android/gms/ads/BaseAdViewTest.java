/*
 * Exercises BaseAdView under Robolectric: inside a started MainActivity the banner is centred and
 * sized and its listener prints messages, a child larger than its bounds gets negative offsets,
 * and a gone child makes the view reserve its ad size or fall back to the minimums.
 */
package com.google.android.gms.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.pelteria.app.ultimateuselessbutton.MainActivity;
import com.pelteria.app.ultimateuselessbutton.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BaseAdViewTest {
  /**
   * JUnit makes a new instance per test, so each test starts with an empty container.
   */
  private final BaseAdView container = new BaseAdView(RuntimeEnvironment.getApplication(), null);

  /**
   * AT_MOST lets sizes below 1000 pass through resolveSize unchanged.
   */
  private void measure(int width, int height) {
    container.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
  }

  @Test
  public void mainActivityLoadsBannerCentredAndListenerIsTold() {
    // Gives every media source a duration of 100 so the activity's players can be prepared.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The listener's messages go to standard output, so it is captured here and restored in
    // finally even when an assertion fails.
    System.setOut(new PrintStream(printed, true));
    try {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      // Runs work posted to the main looper before the checks.
      shadowOf(getMainLooper()).idle();
      AdView adView = activity.findViewById(R.id.adView);
      View banner = adView.getChildAt(0);
      assertEquals((adView.getWidth() - banner.getWidth()) / 2, banner.getLeft());
      assertEquals(AdSize.BANNER.getWidthInPixels(activity), banner.getWidth());
      assertEquals(banner.getHeight(), adView.getHeight());
      banner.performClick();
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("tutto ok ad caricato"));
    assertTrue(printed.toString().contains("tutto ok ad aperto"));
  }

  @Test
  public void largerChildGetsNegativeOffset() {
    View child = new View(RuntimeEnvironment.getApplication());
    container.addView(child, new ViewGroup.LayoutParams(300, 100));
    measure(1000, 1000);
    // Bounds 201 by 50 against a 300 by 100 child give (201-300)/2 = -49 and (50-100)/2 = -25.
    container.layout(0, 0, 201, 50);
    assertEquals(-49, child.getLeft());
    assertEquals(-25, child.getTop());
  }

  @Test
  public void goneChildReservesAdSizeAndNoAdSizeGivesMinimum() {
    View child = new View(RuntimeEnvironment.getApplication());
    child.setVisibility(View.GONE);
    container.addView(child);
    container.setAdSize(new AdSize(100, 20));
    measure(1000, 1000);
    float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    // The expected pixels are the dp size times density, rounded.
    assertEquals(Math.round(100 * density), container.getMeasuredWidth());
    assertEquals(Math.round(20 * density), container.getMeasuredHeight());

    container.setAdSize(null);
    // With no ad size the measured size is 0 by 0, so the minimum width of 7 wins and the height
    // stays 0.
    container.setMinimumWidth(7);
    measure(1000, 1000);
    assertEquals(7, container.getMeasuredWidth());
    assertEquals(0, container.getMeasuredHeight());
  }
}

/*
 * Robolectric tests of the other-apps screen reached from MainActivity's popup menu. openOtherApps
 * follows the menu item to the intent it starts, builds MyOtherAppsActivity from that very intent
 * and returns its list. The list's direct children are one row per app. A tapped row's started
 * intent is read back to check its store link, and MenuTest.onlyWebHandles makes the market scheme
 * fail so the row falls back to the web page.
 */
package com.pelteria.app.ultimateuselessbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

  private static ViewGroup openOtherApps() {
    // Set on every call because this class has no setup method; without it MainActivity's sounds
    // can't load under Robolectric.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    MainActivity main = MainActivityTest.start().get();
    main.findViewById(R.id.pref).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(popup).getOnMenuItemClickListener()
        .onMenuItemClick(popup.getMenu().findItem(R.id.otherApp));
    Intent started = shadowOf(main).getNextStartedActivity();
    assertEquals(MyOtherAppsActivity.class.getName(), started.getComponent().getClassName());
    MyOtherAppsActivity other =
        Robolectric.buildActivity(MyOtherAppsActivity.class, started).setup().get();
    return other.findViewById(R.id.appList);
  }

  private static String tapAndGetStarted(TextView row) {
    row.performClick();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Fails with a NullPointerException when the tap started nothing, since the queue then gives
    // null.
    return intent.getDataString();
  }

  @Test
  public void menuItemListsAppsAndRowOpensStorePage() {
    ViewGroup list = openOtherApps();
    assertEquals(3, list.getChildCount());
    TextView row = (TextView) list.getChildAt(1);
    assertEquals("Useless Timer", row.getText().toString());
    assertEquals("market://details?id=com.example.uselesstimer", tapAndGetStarted(row));
  }

  @Test
  public void rowFallsBackToWebPage() {
    ViewGroup list = openOtherApps();
    String web = "https://play.google.com/store/apps/details?id=com.example.uselessdice";
    MenuTest.onlyWebHandles(web);
    assertEquals(web, tapAndGetStarted((TextView) list.getChildAt(2)));
  }
}

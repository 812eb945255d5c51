// Stand-in for AndroidX's AppCompatActivity (not served by Maven Central): a framework Activity
// whose support action bar is the window's own action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

  /** The window's action bar, or null when the window has none. */
  public ActionBar getSupportActionBar() {
    // Gives the framework ActionBar; AndroidX's AppCompatActivity returns its own support
    // ActionBar from its delegate.
    return getActionBar();
  }
}

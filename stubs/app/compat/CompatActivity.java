// Stand-in for AndroidX's AppCompatActivity (not served by Maven Central): a framework Activity
// whose support action bar is the window's own action bar.
package app.compat;

import android.app.ActionBar;
import android.app.Activity;

public class CompatActivity extends Activity {

  /** The window's action bar, or null when the window has none. */
  public ActionBar getSupportBar() {
    return getActionBar();
  }
}

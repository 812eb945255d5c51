/*
 * Handles choices from the main popup menu. The counter, sound and vibration entries flip the
 * stored "showContatore", "isSound" and "isVibration" flags, and each updates either the visible
 * counter text or its own title to match. Other entries reset the count, open a single-choice
 * background dialog served by BackgroundChoiceListener, start other screens or web pages, or show
 * a credits dialog. The method returns true for every id, known or not, which marks the click as
 * handled.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelteria.app.ultimateuselessbutton.MainActivity;
import com.pelteria.app.ultimateuselessbutton.MyOtherAppsActivity;
import com.pelteria.app.ultimateuselessbutton.R;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity mainActivity;

    public MenuItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.back) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.DialogTheme2);
            builder.P.mTitle = mainActivity.getResources().getString(R.string.background);
            // The order of these names defines the index that BackgroundChoiceListener receives.
            // The built-in backgrounds take 0..4 and the gallery must stay at index 5 to match its
            // which < 5 test.
            CharSequence[] backgroundNames = {mainActivity.getResources().getString(R.string.white), mainActivity.getResources().getString(R.string.black), mainActivity.getResources().getString(R.string.metal), mainActivity.getResources().getString(R.string.Circuit), mainActivity.getResources().getString(R.string.Electronic), mainActivity.getResources().getString(R.string.gallery)};
            builder.P.mItems = backgroundNames;
            builder.P.mOnClickListener = new BackgroundChoiceListener(mainActivity);
            // The stored choice is preselected. When nothing is stored yet, the default 1 selects
            // the second entry.
            builder.P.mCheckedItem = mainActivity.preferences.getInt("back", 1);
            builder.P.mIsSingleChoice = true;
            builder.P.mPositiveButtonText = "OK";
            // A tap on a list item is already applied by BackgroundChoiceListener, so OK only
            // closes the dialog.
            builder.P.mPositiveButtonListener = new NoOpDialogListener();
            builder.create().show();
        } else if (itemId == R.id.showCounter) {
            if (mainActivity.preferences.getBoolean("showContatore", true)) {
                mainActivity.preferences.edit().putBoolean("showContatore", false).apply();
                mainActivity.counterText.setVisibility(View.GONE);
            } else {
                mainActivity.preferences.edit().putBoolean("showContatore", true).apply();
                mainActivity.counterText.setVisibility(View.VISIBLE);
                // Clicks made while the counter was hidden still raised the stored count, so the
                // text is rebuilt from the stored value.
                mainActivity.counterText.setText(String.format(mainActivity.getResources().getString(R.string.clickNumber), Integer.valueOf(mainActivity.preferences.getInt("contatore", 0))));
            }
        } else if (itemId == R.id.resetCounter) {
            mainActivity.preferences.edit().putInt("contatore", 0).apply();
            // apply() updates the in-memory value at once, so this read returns 0. The text is
            // refreshed even when the counter is hidden.
            mainActivity.counterText.setText(String.format(mainActivity.getResources().getString(R.string.clickNumber), Integer.valueOf(mainActivity.preferences.getInt("contatore", 0))));
        } else if (itemId == R.id.sound) {
            if (mainActivity.preferences.getBoolean("isSound", true)) {
                mainActivity.preferences.edit().putBoolean("isSound", false).apply();
                // Only the clicked item's title changes here. MenuOpenListener sets all titles
                // again from the preferences each time the menu opens.
                menuItem.setTitle(mainActivity.getResources().getString(R.string.sound) + ": off");
            } else {
                mainActivity.preferences.edit().putBoolean("isSound", true).apply();
                menuItem.setTitle(mainActivity.getResources().getString(R.string.sound) + ": on");
            }
        } else if (itemId == R.id.vibration) {
            if (mainActivity.preferences.getBoolean("isVibration", true)) {
                mainActivity.preferences.edit().putBoolean("isVibration", false).apply();
                menuItem.setTitle(mainActivity.getResources().getString(R.string.vibration) + ": off");
            } else {
                mainActivity.preferences.edit().putBoolean("isVibration", true).apply();
                menuItem.setTitle(mainActivity.getResources().getString(R.string.vibration) + ": on");
            }
        } else if (itemId == R.id.otherApp) {
            mainActivity.startActivity(new Intent(mainActivity, MyOtherAppsActivity.class));
        } else if (itemId == R.id.rate) {
            try {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent built from the market base. The catch then retries with the web store
                // address.
                mainActivity.startActivity(mainActivity.buildStoreIntent("market://details"));
            } catch (ActivityNotFoundException unused) {
                mainActivity.startActivity(mainActivity.buildStoreIntent("https://play.google.com/store/apps/details"));
            }
        } else if (itemId == R.id.Privacy) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID"));
            mainActivity.startActivity(intent);
        } else if (itemId == R.id.Cookie) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse("https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID/cookie-policy"));
            mainActivity.startActivity(intent2);
        } else if (itemId == R.id.credits) {
            AlertDialog.Builder creditsBuilder = new AlertDialog.Builder(mainActivity, R.style.DialogTheme2);
            TextView creditsView = new TextView(mainActivity);
            creditsView.setText(R.string.creditsText);
            creditsView.setMovementMethod(LinkMovementMethod.getInstance());
            creditsView.setLinkTextColor(mainActivity.getResources().getColor(R.color.colorPrimaryDark));
            // LinkMovementMethod makes links in creditsText clickable.
            creditsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            // Converts 20 dp to pixels. For example, a density of 2.0 gives 40 px on the left, top
            // and right, and no bottom padding.
            int padding = (int) (mainActivity.density * 20.0f);
            creditsView.setPadding(padding, padding, padding, 0);
            creditsBuilder.P.mView = creditsView;
            creditsBuilder.P.mPositiveButtonText = "Ok";
            creditsBuilder.P.mPositiveButtonListener = new NoOpDialogListener();
            creditsBuilder.create().show();
        }
        return true;
    }
}

/*
 * Opens the main popup menu when the menu icon is tapped, and spins the icon while it does. After
 * inflating and showing menu_main, it sets the counter, sound and vibration titles from the stored
 * flags. Each flag defaults to true, as elsewhere. Item clicks are then passed to
 * MenuItemClickListener.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.pelteria.app.ultimateuselessbutton.MainActivity;
import com.pelteria.app.ultimateuselessbutton.R;

public final class MenuOpenListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final RotateAnimation rotateAnimation;
    public final ImageView imageView;

    public MenuOpenListener(MainActivity mainActivity, ImageView imageView, RotateAnimation rotateAnimation) {
        this.mainActivity = mainActivity;
        this.imageView = imageView;
        this.rotateAnimation = rotateAnimation;
    }

    @Override
    public final void onClick(View view) {
        imageView.startAnimation(rotateAnimation);
        PopupMenu popupMenu = new PopupMenu(mainActivity.getApplicationContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
        popupMenu.show();
        Menu menu = popupMenu.getMenu();
        // The title offers the opposite of the current state: hide while the counter is shown,
        // show while it is hidden.
        if (mainActivity.preferences.getBoolean("showContatore", true)) {
            // The counter entry is reached by position, so it must stay the second item in
            // menu_main.
            menu.getItem(1).setTitle(mainActivity.getResources().getString(R.string.hideCounter));
        }
        else
        {
            menu.getItem(1).setTitle(mainActivity.getResources().getString(R.string.showCounter));
        }
        MenuItem menuSound = popupMenu.getMenu().findItem(R.id.sound);
        if (mainActivity.preferences.getBoolean("isSound", true)) {
            menuSound.setTitle(mainActivity.getResources().getString(R.string.sound) + ": on");
        }
        else
        {
            menuSound.setTitle(mainActivity.getResources().getString(R.string.sound) + ": off");
        }
        MenuItem menuVibration = popupMenu.getMenu().findItem(R.id.vibration);
        if (mainActivity.preferences.getBoolean("isVibration", true)) {
            menuVibration.setTitle(mainActivity.getResources().getString(R.string.vibration) + ": on");
        }
        else
        {
            menuVibration.setTitle(mainActivity.getResources().getString(R.string.vibration) + ": off");
        }
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(mainActivity));
    }
}

/*
 * Handles the main button's press and release. A press swaps in the pressed image and may play the
 * first click sound. A release restores the image, starts the two circle animations, may play the
 * second sound and raises the stored "contatore" count by one. When the counter is shown, each
 * release also spawns a floating label. The label's colour reflects the average of the last ten
 * click intervals, which are kept in a ring on the activity through lastClickTime, clickIntervals
 * and clickCount. Fast clicks can also trigger vibration, with the activity's busy flag preventing
 * restarts. The label then flies outward and CounterViewRemover deletes it.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelteria.app.ultimateuselessbutton.MainActivity;
import com.pelteria.app.ultimateuselessbutton.R;

import java.util.Random;

public final class ButtonTouchListener implements View.OnTouchListener {
    public final ImageView buttonImage;
    public final MainActivity mainActivity;
    public final Animation topAnimation;
    public final Animation bottomAnimation;

    public ButtonTouchListener(MainActivity mainActivity, ImageView imageView, Animation animation, Animation animation2) {
        this.mainActivity = mainActivity;
        this.buttonImage = imageView;
        this.topAnimation = animation;
        this.bottomAnimation = animation2;
    }

    @Override
    public final boolean onTouch(View view, final MotionEvent motionEvent) {
        // Other actions, such as moves, are consumed but otherwise ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            buttonImage.setImageDrawable(ResourcesCompat.getDrawable(mainActivity.getResources(), R.drawable.button_down, null));
            if (mainActivity.preferences.getBoolean("isSound", true)) {
                mainActivity.clickPlayer.start();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            buttonImage.setImageDrawable(ResourcesCompat.getDrawable(mainActivity.getResources(), R.drawable.button_up, null));
            // topAnimation and bottomAnimation both come from the constructor: circle gets the
            // first and secondCircle the second.
            mainActivity.circle.startAnimation(topAnimation);
            mainActivity.secondCircle.startAnimation(bottomAnimation);
            if (mainActivity.preferences.getBoolean("isSound", true)) {
                mainActivity.clickPlayer2.start();
            }
            // The counter is stored even when it is hidden. apply() updates the in-memory value at
            // once, so the reads below already see count. Past Integer.MAX_VALUE it wraps to a
            // negative number.
            int count = mainActivity.preferences.getInt("contatore", 0) + 1;
            mainActivity.preferences.edit().putInt("contatore", count).apply();
            if (mainActivity.preferences.getBoolean("showContatore", true)) {
                mainActivity.counterText.setText(String.format(mainActivity.getResources().getString(R.string.clickNumber), Integer.valueOf(mainActivity.preferences.getInt("contatore", 0))));
                final TextView textView = new TextView(mainActivity);
                textView.setText(String.valueOf(mainActivity.preferences.getInt("contatore", 0)));
                textView.setTextSize(24.0f);
                mainActivity.mainLayout.addView(textView);
                // The cast requires mainLayout to be a RelativeLayout, so that addView gives the
                // label RelativeLayout parameters.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                // Every label starts at the centre of the layout.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView.setLayoutParams(layoutParams);
                textView.setBackground(mainActivity.getResources().getDrawable(R.drawable.counter_back));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setGravity(Gravity.CENTER);
                // lastClickTime is updated only inside this block, so releases made while the
                // counter is hidden do not count as clicks here.
                long interval = System.currentTimeMillis() - mainActivity.lastClickTime;
                mainActivity.lastClickTime = System.currentTimeMillis();
                if (interval > 1000) {
                    // After a pause longer than a second, the ring is refilled with 1000 ms
                    // values. Older fast clicks then no longer keep the colour bright.
                    mainActivity.clickIntervals = new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
                }
                // The long gap itself is still written into the ring. For example, after a 3000 ms
                // pause the ring holds nine 1000s and one 3000, so the average is 1200.
                mainActivity.clickIntervals[mainActivity.clickCount] = interval;
                mainActivity.clickCount++;
                // clickCount stays in 0..9 and marks the ring slot that is overwritten next.
                if (mainActivity.clickCount == 10) {
                    mainActivity.clickCount = 0;
                }
                int averageInterval = 0;
                for (int slot = 0; slot < 10; slot++) {
                    averageInterval = (int) (averageInterval + mainActivity.clickIntervals[slot]);
                }
                // Integer division, so for example a sum of 4005 gives an average of 400.
                averageInterval /= 10;
                // A shorter average interval between clicks gives a brighter red
                int scaledAverage = Math.round((((float) averageInterval) / 1000.0f) * 255.0f);
                // This clamps the value into 0..255 for Color. For example, an average of 1000 gives
                // scaledAverage 255 and black, and an average of 200 gives 51 and red 204.
                // Averages above 1000 would go negative without the clamp.
                int unclampedRed = 255 - scaledAverage;
                if (unclampedRed < 0) {
                    unclampedRed = 0;
                }
                // This upper bound caps red at 255 when scaledAverage comes out negative.
                int red = unclampedRed <= 255 ? unclampedRed : 255;
                if (mainActivity.preferences.getBoolean("isVibration", true)) {
                    // Only one vibration starts per run of clicks under 150 ms apart, and the -1
                    // means the pattern does not repeat. A slower click, or a device without a
                    // vibrator, cancels it and clears busy. All of this sits inside the counter
                    // block, so it runs only while the counter is shown.
                    if (interval < 150 && mainActivity.vibrator.hasVibrator()) {
                        if (!mainActivity.busy) {
                            mainActivity.vibrator.vibrate(mainActivity.shortPattern, -1);
                            mainActivity.busy = true;
                        }
                    } else {
                        mainActivity.vibrator.cancel();
                        mainActivity.busy = false;
                    }
                }
                textView.setTextColor(Color.rgb(red, 0, 0));
                // For example, red 204 gives argb(204, 51, 68, 102), which is added to the label
                // background.
                textView.getBackground().setColorFilter(Color.argb(red, red / 4, red / 3, red / 2), PorterDuff.Mode.ADD);
                Random random = new Random();
                ViewPropertyAnimator animator = textView.animate();
                // The cosine of a whole number from 0 to 179, taken as radians, lies in -1..1. The
                // label therefore moves at most half of targetWidth and half of targetHeight from
                // the centre along each axis over 800 ms.
                animator.translationX((float) ((mainActivity.targetWidth / 2) * Math.cos(random.nextInt(180)))).translationY((float) ((mainActivity.targetHeight / 2) * Math.cos(random.nextInt(180)))).setDuration(800L).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new CounterViewRemover(mainActivity, textView));
            }
        }
        return true;
    }
}

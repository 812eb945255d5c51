/*
 * Removes a floating counter label from the main layout when its animation ends. Without this,
 * each click would leave another view in the layout.
 */
package app.ui;

import android.animation.Animator;
import android.widget.TextView;

import com.pelteria.app.ultimateuselessbutton.MainActivity;

public final class CounterViewRemover implements Animator.AnimatorListener {
    public final MainActivity activity;
    public final TextView view;

    public CounterViewRemover(MainActivity mainActivity, TextView textView) {
        this.activity = mainActivity;
        this.view = textView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancelling also removes the label, so an interrupted animation does not leave it behind.
        this.activity.mainLayout.removeView(this.view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.mainLayout.removeView(this.view);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Connects a button's touch stream to its fragment's repeatTask through KeyboardFragment's shared
 * static handler. Every touch event is consumed by returning true, so the button clicks only
 * through the performClick on release.
 */
package app.editor;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * A press posts the long-press action after 1000 ms. A release cancels it and performs a normal
 * click; a cancelled press only drops it.
 */
public final class CrossLongPressTouchListener implements View.OnTouchListener {
    public final KeyboardFragment owner;
    public final ImageButton cross;

    public CrossLongPressTouchListener(ImageButton imageButton, KeyboardFragment keyboardFragment) {
        this.owner = keyboardFragment;
        this.cross = imageButton;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Handler handler = KeyboardFragment.handler;
        KeyboardFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ImageButton imageButton = this.cross;
        Intrinsics.checkNotNullParameter(imageButton, "$cross");
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Every other action is
        // consumed without effect.
        if (event.getAction() == 0) {
            try {
                // repeatTask must be initialised before the first press. If it is not, the thrown
                // exception is caught and the press is still consumed.
                Runnable runnable = owner.getRepeatTask();
                if (runnable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repeatTask");
                    throw null;
                }
                // 1000 ms is the hold time before the task first runs. A task that reposts itself,
                // as AutoClickRunnable does, keeps running until the handler is cleared.
                handler.postDelayed(runnable, 1000L);
                return true;
            } catch (Exception ex) {
                ex.toString();
                return true;
            }
        } else if (event.getAction() != 1) {
            if (event.getAction() == 3) {
                // removeCallbacksAndMessages(null) drops every pending runnable on the shared
                // handler, including tasks posted for other buttons.
                handler.removeCallbacksAndMessages(null);
            }
            return true;
        } else {
            try {
                handler.removeCallbacksAndMessages(null);
                // A release after a long hold still produces one more click on top of the repeated
                // ones.
                imageButton.performClick();
                return true;
            } catch (Exception ex2) {
                ex2.toString();
                return true;
            }
        }
    }
}

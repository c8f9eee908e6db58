/*
 * Repeats a button's click every 250 ms by reposting itself on KeyboardFragment's shared static
 * handler, until something removes it from that handler.
 */
package app.editor;

import android.os.Handler;
import android.widget.ImageButton;

public final class AutoClickRunnable implements Runnable {
    public final ImageButton button;
    public final KeyboardFragment owner;

    public AutoClickRunnable(ImageButton imageButton, KeyboardFragment keyboardFragment) {
        this.button = imageButton;
        this.owner = keyboardFragment;
    }

    @Override
    public final void run() {
        try {
            this.button.performClick();
            // The repost follows the click, so if performClick throws, the repost is skipped and
            // the repetition stops.
            KeyboardFragment.handler.postDelayed(this, 250L);
        } catch (Exception e) {
            String str = this.owner.TAG;
            e.toString();
        }
    }
}

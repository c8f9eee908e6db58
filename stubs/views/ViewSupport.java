// Shim over androidx ViewCompat's fitsSystemWindows and postInvalidateOnAnimation.
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewSupport {

    public static boolean fitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }

    public static void postInvalidate(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}

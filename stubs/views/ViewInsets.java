// Shim over androidx ViewCompat's insets dispatch (and its per-view animator cache).
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewInsets {

    public static final WeakHashMap<View, Object> cache = new WeakHashMap<>();

    public static void dispatchApplyInsets(View view, WindowInsetsHolder insets) {
        ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}

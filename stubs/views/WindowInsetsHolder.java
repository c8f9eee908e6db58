// Shim over androidx WindowInsetsCompat: system-window insets by side, plus `impl` as EventWriter reads it.
package views;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsHolder extends WindowInsetsCompat {

    public final WindowInsetsImpl impl = new WindowInsetsImpl(this);

    public WindowInsetsHolder(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getLeft() {
        return getSystemWindowInsetLeft();
    }

    public int getTop() {
        return getSystemWindowInsetTop();
    }

    public int getRight() {
        return getSystemWindowInsetRight();
    }

    public int getBottom() {
        return getSystemWindowInsetBottom();
    }
}

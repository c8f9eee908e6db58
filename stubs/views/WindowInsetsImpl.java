// Shim over WindowInsetsCompat's implementation part: the system insets and consuming them.
package views;

import graphics.EdgeInsets;

public final class WindowInsetsImpl {

    private final WindowInsetsHolder insets;

    WindowInsetsImpl(WindowInsetsHolder insets) {
        this.insets = insets;
    }

    public EdgeInsets getSystemInsets() {
        return new EdgeInsets(insets.getSystemWindowInsets());
    }

    public WindowInsetsHolder consume() {
        return new WindowInsetsHolder(insets.consumeSystemWindowInsets());
    }
}

// Shim over androidx Insets, compared by value.
package graphics;

import androidx.core.graphics.Insets;

public final class EdgeInsets {

    public static final EdgeInsets NONE = new EdgeInsets(Insets.NONE);

    private final Insets insets;

    public EdgeInsets(Insets insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EdgeInsets && insets.equals(((EdgeInsets) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}

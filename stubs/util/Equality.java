// Stand-in for the null-safe equals helper.
package util;

import java.util.Objects;

public final class Equality {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

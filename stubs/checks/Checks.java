// Stand-in for the null-check helper.
package checks;

public final class Checks {

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

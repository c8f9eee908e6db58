package runtime;

import java.util.Collections;
import java.util.List;

/**
 * The null checks and the one-element list that compiled Kotlin code calls.
 */
public final class Singletons {

    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}

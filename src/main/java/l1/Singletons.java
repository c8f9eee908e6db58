package l1;

import com.zalrefen.banglatypingpro.MainActivity;

/**
 * Holds the running MainActivity, set in its onCreate, for classes that reach it without a
 * reference.
 */
public final class Singletons {
    public static MainActivity activity;
}

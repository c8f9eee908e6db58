// Stand-in for the compat helper's shared lock object.
package compat;

public final class ContextHelper {
    public static final Object lock = new Object();
}

/*
 * Null until a MainActivity is created. AppUpdateCheck and ItemClickHandler dereference it.
 */
package com.zalrefen.banglatypingpro;

/**
 * Holds the running MainActivity, set in its onCreate, for classes that reach it without a
 * reference.
 */
public final class Singletons {
    public static MainActivity activity;
}

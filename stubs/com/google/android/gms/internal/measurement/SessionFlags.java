// Stand-in for the measurement flag supplier touched before a session refresh; it serves no flags here.
package com.google.android.gms.internal.measurement;

public final class SessionFlags {

    public static void load() {
    }
}

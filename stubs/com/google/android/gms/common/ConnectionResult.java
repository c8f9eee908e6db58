// Stand-in for play-services ConnectionResult: `j` is the result code (0 = success).
package com.google.android.gms.common;

public final class ConnectionResult {

    public final int j;

    public ConnectionResult(int code) {
        this.j = code;
    }
}

// Stand-in for protobuf ByteString: immutable bytes, l() = size.
package com.google.android.gms.internal.measurement;

public final class q2 {

    final byte[] bytes;

    public q2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int l() {
        return bytes.length;
    }
}

// Stand-in for protobuf CodedOutputStream over an OutputStream: tags, varints, little-endian fixed values, bytes.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import app.ui.wrapper.EventWriter;

public final class t2 {

    public EventWriter a;
    private final OutputStream out;

    public t2(OutputStream out) {
        this.out = out;
    }

    /** Tag: field number and wire type. */
    public void E(int fieldNumber, int wireType) {
        F((fieldNumber << 3) | wireType);
    }

    /** Unsigned 32-bit varint. */
    public void F(int value) {
        C(value & 0xFFFFFFFFL);
    }

    /** Signed 32-bit varint: a negative value is sign-extended to ten bytes. */
    public void D(int value) {
        C(value);
    }

    /** 64-bit varint. */
    public void C(long value) {
        while ((value & ~0x7FL) != 0) {
            g((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        g((byte) value);
    }

    public void B(int value) {
        for (int i = 0; i < 4; i++) {
            g((byte) (value >> (8 * i)));
        }
    }

    public void z(long value) {
        for (int i = 0; i < 8; i++) {
            g((byte) (value >> (8 * i)));
        }
    }

    public void g(byte value) {
        try {
            // Each byte goes straight to the stream, so nothing waits for a flush, and a failed
            // write throws UncheckedIOException, whereas protobuf's encoder buffers its output and
            // throws IOException.
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Length-delimited bytes. */
    public void n(q2 value) {
        F(value.l());
        try {
            out.write(value.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

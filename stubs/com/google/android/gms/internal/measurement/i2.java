// Stand-in for the protobuf message base: its serialized size is what its schema writes.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;

import app.ui.wrapper.EventWriter;

public abstract class i2 implements d3 {

    public int a(o3 schema) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        schema.f(this, new EventWriter(new t2(out)));
        return out.size();
    }
}

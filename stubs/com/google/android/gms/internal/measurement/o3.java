// Stand-in for a protobuf schema: writes a message's fields through a writer.
package com.google.android.gms.internal.measurement;

import app.ui.wrapper.EventWriter;

public interface o3 {
    void f(d3 message, EventWriter writer);
}

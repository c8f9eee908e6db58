// Stand-in for the protobuf message interface.
package com.google.android.gms.internal.measurement;

public interface d3 {
}

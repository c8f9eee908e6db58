// Stand-in for the protobuf internal constants: `a` is UTF-8.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class F2 {

    public static final Charset a = StandardCharsets.UTF_8;
}

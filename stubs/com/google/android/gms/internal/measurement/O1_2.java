// Stand-in for the measurement config loader: the resolver and uri it queries, and its key/value columns.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class O1_2 {

    public static final String[] j = {"key", "value"};

    public final ContentResolver b;
    public final Uri c;

    public O1_2(ContentResolver resolver, Uri uri) {
        b = resolver;
        c = uri;
    }
}

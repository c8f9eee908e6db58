// Stand-in for the measurement config loader: the resolver and uri it queries, and its key/value columns.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class ConfigurationContentLoader {

    public static final String[] COLUMNS = {"key", "value"};

    public final ContentResolver contentResolver;
    public final Uri uri;

    public ConfigurationContentLoader(ContentResolver resolver, Uri uri) {
        contentResolver = resolver;
        this.uri = uri;
    }
}

// Stand-in for a play-services API feature; only empty lists of them are sent here.
package com.google.android.gms.common;

public final class Feature {
}

// Stand-in for a play-services OAuth scope; only empty lists of them are sent here.
package com.google.android.gms.common.api;

public final class Scope {
}

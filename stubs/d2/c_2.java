// Shim over kotlin-stdlib's String.replaceFirst: removes the typed prefix from a suggestion.
package d2;

import kotlin.text.StringsKt;

public final class c_2 {
    public static String h0(String s, String oldValue, String newValue) {
        return StringsKt.replaceFirst(s, oldValue, newValue, false);
    }
}

// Shim over kotlin-stdlib's Iterable.take(n).
package O1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    public static <T> List<T> G(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }
}

// Shim over kotlin-stdlib's empty list.
package O1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static final List<Object> i = CollectionsKt.emptyList();
}

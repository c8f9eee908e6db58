// Shim over androidx.collection ArrayMap, the compact map for small key/value sets.
package collections;

import androidx.collection.ArrayMap;

public final class CompactMap<K, V> extends ArrayMap<K, V> {

    public CompactMap(int capacity) {
        super(capacity);
    }
}

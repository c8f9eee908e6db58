// Stand-in for Firebase's ComponentContainer: looks components up by type.
package text.watch;

import components.QualifiedKey;

import java.util.Set;

public interface ComponentLookup {
    <T> T get(QualifiedKey<T> key);

    <T> Set<T> allOf(QualifiedKey<T> key);
}

// Stand-in for Firebase's GlobalLibraryVersionRegistrar: library versions registered at run time.
package platform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static VersionRegistry instance;
    public final Set<LibraryVersionEntry> entries;

    public VersionRegistry(int capacity) {
        entries = Collections.synchronizedSet(new HashSet<>(capacity));
    }
}

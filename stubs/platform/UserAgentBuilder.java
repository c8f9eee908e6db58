// Stand-in for Firebase's DefaultUserAgentPublisher: "name/version" of every known library, space separated.
package platform;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UserAgentBuilder {
    private final Set<LibraryVersionEntry> entries;
    private final VersionRegistry registry;

    public UserAgentBuilder(Set<LibraryVersionEntry> entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }

    public String getUserAgent() {
        List<LibraryVersionEntry> all = new ArrayList<>(entries);
        synchronized (registry.entries) {
            all.addAll(registry.entries);
        }
        // Repeated name/version pairs appear once here, unlike Firebase's publisher, which appends
        // the registry's entries after the given ones without dropping repeats.
        Set<String> parts = new LinkedHashSet<>();
        for (LibraryVersionEntry entry : all) {
            parts.add(entry.name + "/" + entry.version);
        }
        return String.join(" ", parts);
    }
}

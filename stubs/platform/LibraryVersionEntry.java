// Stand-in for Firebase's LibraryVersion: one library name and its version.
package platform;

/**
 * No equals here, unlike Firebase's LibraryVersion.
 */
public final class LibraryVersionEntry {
    public final String name;
    public final String version;

    public LibraryVersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

/*
 * Instances come only from create. Because equals and hashCode are not overridden, two infos with
 * the same name and version count as different set members.
 */
package app.registry;

/** A library's name and version, one part of the user-agent string. */
public final class LibraryInfo {
    private final String name;
    private final String version;

    private LibraryInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static LibraryInfo create(String name, String version) {
        return new LibraryInfo(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}

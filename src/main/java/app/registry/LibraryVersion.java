package app.registry;

public abstract class LibraryVersion {

    public static String getLibraryVersion() {
        try {
            // Yields null instead of propagating NoClassDefFoundError when KotlinVersion cannot be
            // loaded.
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}

package app.registry;

public abstract class LibraryVersion {

    public static String getLibraryVersion() {
        try {
            // Yields null instead of propagating NoClassDefFoundError when D3.e_2 cannot be
            // loaded.
            return D3.e_2.r.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}

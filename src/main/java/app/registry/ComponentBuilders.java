package app.registry;

import android.content.Context;

import d2.r_2;

public abstract class ComponentBuilders {
    public interface NameProvider {
        String provideName(Object context);
    }

    /**
     * Registers a fixed name and version as a LibraryInfo component.
     */
    public static d2.c_2 componentFor(String name, String version) {
        return d2.c_2.l(LibraryInfo.create(name, version), LibraryInfo.class);
    }

    /**
     * The version is computed when the component is created, from the Context dependency declared
     * here.
     */
    public static d2.c_2 componentWithContext(
            String name,
            NameProvider nameProvider) {
        return d2.c_2.m(LibraryInfo.class)
                .b(r_2.j(Context.class))
                .e(container -> createWithContext(name, nameProvider, container))
                .c();
    }

    private static LibraryInfo createWithContext(
            String name,
            NameProvider nameProvider,
            d2.e_2 container) {
        Context context = (Context) container.a(Context.class);
        // The provider's result becomes the version, and the name stays the one passed in.
        String version = nameProvider.provideName(context);
        return LibraryInfo.create(name, version);
    }
}

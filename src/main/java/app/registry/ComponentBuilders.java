/*
 * Builds Firebase components that each add one LibraryInfo to the set of LibraryInfo entries,
 * which UserAgentProvider later joins into a user agent. componentFor fixes name and version up
 * front; componentWithContext requires a Context from the container and derives the version
 * lazily, only when the component is created.
 */
package app.registry;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class ComponentBuilders {
    public interface NameProvider {
        String provideName(Object context);
    }

    public static Component componentFor(String name, String version) {
        return Component.intoSet(LibraryInfo.create(name, version), LibraryInfo.class);
    }

    public static Component componentWithContext(
            String name,
            NameProvider nameProvider) {
        return Component.intoSetBuilder(LibraryInfo.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createWithContext(name, nameProvider, container))
                .build();
    }

    private static LibraryInfo createWithContext(
            String name,
            NameProvider nameProvider,
            ComponentContainer container) {
        Context context = container.get(Context.class);
        // The provider's result is used as the version, not as the name.
        String version = nameProvider.provideName(context);
        return LibraryInfo.create(name, version);
    }
}

// Stand-in for firebase-components' ComponentContainer (minified d2.e_2): wraps the container a factory gets.
package d2;

import com.google.firebase.components.ComponentContainer;

import java.util.Set;

public final class e_2 {
    private final ComponentContainer container;

    e_2(ComponentContainer container) {
        this.container = container;
    }

    /** get */
    public <T> T a(Class<T> anInterface) {
        return container.get(anInterface);
    }

    /** setOf */
    public <T> Set<T> c(Class<T> anInterface) {
        return container.setOf(anInterface);
    }
}

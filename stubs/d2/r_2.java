// Stand-in for firebase-components' Dependency (minified d2.r_2): wraps a real Dependency.
package d2;

import com.google.firebase.components.Dependency;

public final class r_2 {
    private final Dependency dependency;

    private r_2(Dependency dependency) {
        this.dependency = dependency;
    }

    Dependency toDependency() {
        return dependency;
    }

    /** required */
    public static r_2 j(Class<?> anInterface) {
        return new r_2(Dependency.required(anInterface));
    }

    /** setOf */
    public static r_2 m(Class<?> anInterface) {
        return new r_2(Dependency.setOf(anInterface));
    }
}

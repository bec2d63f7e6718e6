// Stand-in for dagger.internal.Preconditions (minified d3.b_2): b is checkNotNull, a is checkBuilderRequirement.
package d3;

import dagger.internal.Preconditions;

public final class b_2 {
    private b_2() {
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}

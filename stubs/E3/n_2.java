// Stand-in for kotlin.collections.CollectionsKt (minified E3.n_2): s is addAll(collection, array).
package E3;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static <T> boolean s(Collection<? super T> collection, T[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}

// Stand-in for com.google.common.collect.ImmutableSet (minified X1.r_2), whose constructor Guava keeps to itself:
// its static factories A and D are of() with none and four elements.
package X1;

import com.google.common.collect.ImmutableSet;

public final class r_2 {
    private r_2() {
    }

    public static <E> ImmutableSet<E> A() {
        return ImmutableSet.of();
    }

    public static <E> ImmutableSet<E> D(E e1, E e2, E e3, E e4) {
        return ImmutableSet.of(e1, e2, e3, e4);
    }
}

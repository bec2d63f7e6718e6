// Stand-in for dagger.hilt.internal.Preconditions (minified c3.c_2): c is checkState.
package c3;

import dagger.hilt.internal.Preconditions;

public final class c_2 {
    private c_2() {
    }

    public static void c(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}

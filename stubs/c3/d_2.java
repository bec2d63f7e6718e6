// Stand-in for dagger.hilt.internal.UnsafeCasts (minified c3.d_2): a is unsafeCast.
package c3;

import dagger.hilt.internal.UnsafeCasts;

public final class d_2 {
    private d_2() {
    }

    public static <T> T a(Object object) {
        return UnsafeCasts.unsafeCast(object);
    }
}

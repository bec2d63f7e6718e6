// Stand-in for dagger.internal.SingleCheck (minified d3.c_2): a is provider(delegate).
package d3;

import dagger.internal.SingleCheck;

public final class c_2 {
    private c_2() {
    }

    public static <T> C3.a_2<T> a(C3.a_2<T> delegate) {
        javax.inject.Provider<T> provider = SingleCheck.provider((javax.inject.Provider<T>) delegate);
        return provider::get;
    }
}

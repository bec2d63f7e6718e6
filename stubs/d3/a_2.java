// Stand-in for dagger.internal.DoubleCheck (minified d3.a_2): a is provider(delegate).
package d3;

import dagger.internal.DoubleCheck;

public final class a_2 {
    private a_2() {
    }

    public static <T> C3.a_2<T> a(C3.a_2<T> delegate) {
        javax.inject.Provider<T> provider = DoubleCheck.provider((javax.inject.Provider<T>) delegate);
        return provider::get;
    }
}

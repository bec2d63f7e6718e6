// Stand-in for kotlin.LazyKt (minified D3.h_2): lazy(mode, initializer) hands on to it.
package D3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class h_2 {
    private h_2() {
    }

    public static <T> g_2<T> a(LazyThreadSafetyMode mode, Q3.a_2 initializer) {
        @SuppressWarnings("unchecked")
        Lazy<T> lazy = LazyKt.lazy(mode, () -> (T) initializer.d());
        return new g_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}

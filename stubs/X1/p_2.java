// Stand-in for com.google.common.collect.ImmutableMap (minified X1.p_2), whose constructor Guava keeps to itself:
// its static factories f, h and i are of() with none, two and four entries.
package X1;

import com.google.common.collect.ImmutableMap;

public final class p_2 {
    private p_2() {
    }

    public static <K, V> ImmutableMap<K, V> f() {
        return ImmutableMap.of();
    }

    public static <K, V> ImmutableMap<K, V> h(K k1, V v1, K k2, V v2) {
        return ImmutableMap.of(k1, v1, k2, v2);
    }

    public static <K, V> ImmutableMap<K, V> i(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        return ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4);
    }
}

// Stand-in for kotlin.jvm.functions.Function1 (minified Q3.l_2), whose invoke is m.
package Q3;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object>, D3.c_2<Object> {
    Object m(Object p0);

    @Override
    default Object invoke(Object p0) {
        return m(p0);
    }
}

// Stand-in for kotlin.jvm.functions.Function0 (minified Q3.a_2), whose invoke is d.
package Q3;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}

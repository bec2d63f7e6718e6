// Stand-in for kotlin.jvm.functions.Function2 (minified Q3.p_2).
package Q3;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
}

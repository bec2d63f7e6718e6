// Stand-in for kotlin.reflect.KProperty (minified X3.h_2).
package X3;

import kotlin.reflect.KProperty;

@SuppressWarnings("rawtypes")
public interface h_2 extends KProperty {
}

// Stand-in for kotlin.jvm.internal.Reflection (minified R3.z_2).
package R3;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class z_2 {
    private z_2() {
    }

    /** getOrCreateKotlinClass */
    public static KClass<?> b(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** property1 */
    public static X3.h_2 e(s_2 property) {
        return (X3.h_2) Reflection.property1(property);
    }
}

// Stand-in for kotlin.jvm.internal.PropertyReference1Impl (minified R3.s_2).
package R3;

import kotlin.jvm.internal.PropertyReference1Impl;

public class s_2 extends PropertyReference1Impl implements X3.h_2 {
    public s_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

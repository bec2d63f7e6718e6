// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (minified R3.k_2): the base of compiled function
// references. Java cannot subclass the real one together with Function1<Object, Object> (it implements kotlin.Function
// raw), so this is a Lambda that keeps the reference's owner, name and signature.
package R3;

import kotlin.jvm.internal.Lambda;

public abstract class k_2 extends Lambda<Object> {
    private final Class<?> owner;
    private final String name;
    private final String signature;

    public k_2(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity);
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "function " + owner.getName() + "." + name + " " + signature;
    }
}

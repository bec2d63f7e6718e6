// Stand-in for kotlin.jvm.internal.Lambda (minified R3.n_2): the base of compiled lambdas.
package R3;

import kotlin.jvm.internal.Lambda;

public abstract class n_2 extends Lambda<Object> {
    public n_2(int arity) {
        super(arity);
    }
}

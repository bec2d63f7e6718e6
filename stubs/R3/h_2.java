// Stand-in for kotlin.jvm.internal.FunctionAdapter (minified R3.h_2), whose getFunctionDelegate is a.
package R3;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public interface h_2 extends FunctionAdapter {
    D3.c_2<?> a();

    @Override
    default Function<?> getFunctionDelegate() {
        return a();
    }
}

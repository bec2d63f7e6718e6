// Stand-in for kotlinx.coroutines' CoroutineContextKt (minified b4.E_2): e is newCoroutineContext.
package b4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

public final class E_2 {
    private E_2() {
    }

    public static CoroutineContext e(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }
}

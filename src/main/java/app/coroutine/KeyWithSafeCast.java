/*
 * Context key that can stand in for a broader base key: isKeyOf accepts either the key itself or
 * its root key, and tryCast narrows an element through the supplied function.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyWithSafeCast implements CoroutineContext.Key{
    private final CoroutineContext.Key topLevelKey;
    private final Function1<Object, Object> safeCast;

    public KeyWithSafeCast(CoroutineContext.Key baseKey, Function1<Object, Object> safeCast){
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Flattens chains so the root is never itself a KeyWithSafeCast: with plain key A, B built
        // on A and C built on B, C's root is A, so C.isKeyOf(A) holds but C.isKeyOf(B) does not.
        this.topLevelKey = baseKey instanceof KeyWithSafeCast ? ((KeyWithSafeCast) baseKey).topLevelKey : baseKey;
    }

    public final boolean isKeyOf(CoroutineContext.Key key){
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.topLevelKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element){
        Intrinsics.checkNotNullParameter(element, "element");
        return (CoroutineContext.Element) safeCast.invoke(element);
    }
}

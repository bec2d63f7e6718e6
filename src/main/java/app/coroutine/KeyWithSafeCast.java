package app.coroutine;

import Q3.l_2;

import R3.m_2;

public abstract class KeyWithSafeCast implements CoroutineContext.Key{
    private final CoroutineContext.Key topLevelKey;
    private final l_2 safeCast;

    public KeyWithSafeCast(CoroutineContext.Key baseKey, l_2 safeCast){
        m_2.f(baseKey, "baseKey");
        m_2.f(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys collapse to the root base key, so every key in a chain shares one
        // topLevelKey.
        this.topLevelKey = baseKey instanceof KeyWithSafeCast ? ((KeyWithSafeCast) baseKey).topLevelKey : baseKey;
    }

    public final boolean isKeyOf(CoroutineContext.Key key){
        m_2.f(key, "key");
        // Matches by identity: either this key itself or its root base key.
        return key == this || this.topLevelKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element){
        m_2.f(element, "element");
        return (CoroutineContext.Element) safeCast.m(element);
    }
}

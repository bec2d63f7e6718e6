/*
 * Stores a context as a left-leaning chain in which each node pairs the context before it with one
 * element, so folds run oldest to newest. Lookups search from the newest node back, and removal
 * rebuilds only the part of the chain in front of the removed element.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

/** A context of several elements: left holds the earlier ones, element the last one added. */
final class CombinedContext implements CoroutineContext {
    private final CoroutineContext left;
    private final Element element;

    CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    /** Adds context's elements to base one by one, each replacing base's element of its key. */
    static CoroutineContext plus(CoroutineContext base, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return base;
        }
        // Example: base [A] plus [B, A'], where A and A' share a key. B is appended to give [A,
        // B]; then A is removed, which leaves B, and A' is appended, so the result is [B, A'].
        return (CoroutineContext) context.fold(base, (acc, added) -> {
            Element element = (Element) added;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
            return removed == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(removed, element);
        });
    }

    @Override
    public Element get(Key key) {
        Element found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, Function2<Object, Object, Object> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Returning this when nothing was removed keeps the chain shared and lets callers detect a
        // no-op by reference.
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}

/*
 * A single element is its own context, so Element needs no wrapper. Two or more elements are
 * chained in CombinedContext, and plus on either kind of context goes through
 * CombinedContext.plus.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

/**
 * An indexed set of elements, each under its own unique key, as Kotlin's CoroutineContext, with
 * Kotlin's Function2 as fold's operation.
 */
public interface CoroutineContext {
    /** The element under key, or null. */
    Element get(Key key);

    /** Accumulates the elements from left to right, starting with initial. */
    Object fold(Object initial, Function2<Object, Object, Object> operation);

    /** This context with the elements of context added; context's win under equal keys. */
    CoroutineContext plus(CoroutineContext context);

    /** This context without the element under key. */
    CoroutineContext minusKey(Key key);

    /**
     * Keys are compared with equals, so two equal Key objects name the same slot.
     */
    interface Key {
    }

    /** A context of one element, which is its own context. */
    interface Element extends CoroutineContext {
        Key getKey();

        /** The bodies of Element's members, for implementing classes. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static Element get(Element element, Key key) {
                return element.getKey().equals(key) ? element : null;
            }

            public static Object fold(Element element, Object initial, Function2<Object, Object, Object> operation) {
                // Folding one element is a single call of operation, with initial as the
                // accumulator.
                return operation.invoke(initial, element);
            }

            public static CoroutineContext minusKey(Element element, Key key) {
                // Removing an element's own key leaves the empty context; any other key leaves the
                // same element object unchanged.
                return element.getKey().equals(key) ? EmptyCoroutineContext.INSTANCE : element;
            }

            public static CoroutineContext plus(Element element, CoroutineContext context) {
                return CombinedContext.plus(element, context);
            }
        }
    }
}

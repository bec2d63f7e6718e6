/*
 * Unit tests for the context and key types. They cover the empty context's identity rules, how a
 * chained key matches and casts elements, and that startCoroutine hands the block's return value
 * to the completion.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoroutineContextTest {
    /**
     * A root key with no base key of its own.
     */
    private static final CoroutineContext.Key BASE = new CoroutineContext.Key() { };

    private static class Named extends AbstractContextElement {
        Named(CoroutineContext.Key key) {
            super(key);
        }
    }

    /**
     * Each SubKey wraps a base key, and its cast function accepts only Named elements.
     */
    private static class SubKey extends KeyWithSafeCast {
        SubKey(CoroutineContext.Key baseKey) {
            super(baseKey, element -> element instanceof Named ? element : null);
        }
    }

    @Test
    public void emptyContextIsTheIdentity() {
        Named element = new Named(BASE);
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        assertSame(element, empty.plus(element));
        assertSame(empty, empty.minusKey(BASE));
        assertNull(empty.get(BASE));
        // Folding over no elements never calls the operation, so the initial value comes back
        // unchanged.
        assertEquals("initial", empty.fold("initial", (acc, e) -> acc + "!"));
        assertSame(element, element.plus(empty));
        // Removing an element's own key leaves the empty context.
        assertSame(empty, element.minusKey(BASE));
    }

    @Test
    public void keyChainSharesTheRootKeyAndCastsSafely() {
        SubKey middle = new SubKey(BASE);
        SubKey leaf = new SubKey(middle);
        assertTrue(leaf.isKeyOf(leaf));
        // The chain keeps only the root key, so leaf matches BASE even though it was built on
        // middle.
        assertTrue(leaf.isKeyOf(BASE));
        // The middle key it was built on does not match.
        assertFalse(leaf.isKeyOf(middle));
        Named named = new Named(BASE);
        assertSame(named, leaf.tryCast(named));
        // This element has the key middle but is not a Named, so the cast function gives null.
        assertNull(leaf.tryCast(new AbstractContextElement(middle) { }));
    }

    @Test
    public void startCoroutineResumesCompletionWithTheOperationsResult() {
        // A one-slot array, so the anonymous Continuation can store what it receives.
        Object[] result = new Object[1];
        CoroutineStartKt.startCoroutine((receiver, continuation) -> receiver + " done", "job",
                new Continuation() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object value) {
                        result[0] = value;
                    }
                });
        // resumeWith received the block's plain return value.
        assertEquals("job done", result[0]);
    }
}

/*
 * Callback contract for a coroutine: it supplies its context and receives each result through
 * resumeWith.
 */
package app.coroutine;

public interface Continuation {
    CoroutineContext getContext();
    void resumeWith(Object result);
}

// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt (minified I3.b_2): createCoroutineUnintercepted (a), intercepted (b).
// Both hand on to Kotlin's, adapting the project's own app.coroutine.Continuation to Kotlin's.
package I3;

import kotlin.jvm.functions.Function2;
import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class b_2 {
    private b_2() {
    }

    /** createCoroutineUnintercepted: a coroutine that runs operation(receiver) once resumed. */
    public static Continuation a(Function2<Object, Object, Object> operation, Object receiver, Continuation completion) {
        return new FromKotlin(
                IntrinsicsKt.createCoroutineUnintercepted(operation, receiver, new ToKotlin(completion)),
                completion.getContext());
    }

    /** intercepted */
    public static Continuation b(Continuation continuation) {
        if (continuation instanceof FromKotlin) {
            FromKotlin adapted = (FromKotlin) continuation;
            // Kotlin's intercepted wraps a coroutine in the interceptor of its context. Here the
            // coroutine's context is always the empty one ToKotlin gives, so this returns it
            // undispatched, and no interceptor in the completion's own context is applied.
            return new FromKotlin(IntrinsicsKt.intercepted(adapted.continuation), adapted.context);
        }
        return continuation;
    }

    /**
     * A project completion seen by Kotlin. The project's contexts hold no Kotlin interceptor, so
     * Kotlin sees the empty context.
     */
    private static final class ToKotlin implements kotlin.coroutines.Continuation<Object> {
        private final Continuation completion;

        ToKotlin(Continuation completion) {
            this.completion = completion;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }

    /** A Kotlin continuation seen by the project, in the context of the completion it ends in. */
    private static final class FromKotlin implements Continuation {
        final kotlin.coroutines.Continuation<Object> continuation;
        final CoroutineContext context;

        @SuppressWarnings("unchecked")
        FromKotlin(kotlin.coroutines.Continuation<?> continuation, CoroutineContext context) {
            this.continuation = (kotlin.coroutines.Continuation<Object>) continuation;
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}

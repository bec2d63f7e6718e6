package app.coroutine;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineStartKt {

    /**
     * Creates the coroutine from operation, value and completion, then starts it at once by
     * resuming it with Result.success(Unit.INSTANCE), which is Unit.INSTANCE itself.
     */
    public static final void startCoroutine(Function2<Object, Object, Object> operation, Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(operation, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation probeCoroutineCreated = I3.b_2.b(I3.b_2.a(operation, value, completion));
        probeCoroutineCreated.resumeWith(Unit.INSTANCE);
    }
}

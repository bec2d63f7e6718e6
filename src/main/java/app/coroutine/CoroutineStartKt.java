package app.coroutine;

import D3.n_2;
import D3.u_2;

import Q3.p_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineStartKt {

    /**
     * Creates the coroutine from operation, value and completion, then starts it at once by
     * resuming it with a wrapped u_2.a.
     */
    public static final void startCoroutine(p_2 operation, Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(operation, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation probeCoroutineCreated = I3.b_2.b(I3.b_2.a(operation, value, completion));
        n_2.a_2 companion = n_2.m;
        probeCoroutineCreated.resumeWith(n_2.a(u_2.a));
    }
}

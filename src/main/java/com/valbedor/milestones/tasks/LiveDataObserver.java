/*
 * Adapts a Kotlin Function1 to a LiveData Observer so TasksActivity can observe task state with a
 * function object; each onChanged hands the value straight to the wrapped function.
 */
package com.valbedor.milestones.tasks;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return (Function)this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    /**
     * Two adapters are equal when they wrap equal functions, so an adapter built around the same
     * function matches one already registered; hashCode uses the same delegate so the two stay
     * consistent.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result = other instanceof Observer && other instanceof FunctionAdapter;
        if (result) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}

/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so AddTaskFragment can observe its view
 * model's state with a StateObserver.
 */
package com.valbedor.milestones.addTask;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class ObserverWrapper implements Observer, FunctionAdapter {

    private final Function1<Object, Object> function;

    ObserverWrapper(Function1<Object, Object> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object t) {
        function.invoke(t);
    }

    /**
     * Two adapters count as equal when they wrap equal functions, and hashCode follows the wrapped
     * function's hash, so equal adapters hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof Observer && (other instanceof FunctionAdapter))
                ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

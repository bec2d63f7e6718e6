package com.valbedor.milestones.addTask;

import D3.c_2;

import Q3.l_2;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import Y.v_2;

/**
 * Adapts a function to an observer. Equality and hash follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
final class ObserverWrapper implements v_2, FunctionAdapter {

    private final l_2 function;

    ObserverWrapper(l_2 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void b(Object t) {
        function.m(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects implementing both interfaces can be equal.
        return (other instanceof v_2 && (other instanceof FunctionAdapter))
                ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

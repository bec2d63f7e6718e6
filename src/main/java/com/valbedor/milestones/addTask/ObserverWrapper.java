package com.valbedor.milestones.addTask;

import D3.c_2;

import Q3.l_2;

import R3.h_2;
import R3.m_2;

import androidx.lifecycle.Observer;

/**
 * Adapts a function to an observer. Equality and hash follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
final class ObserverWrapper implements Observer, h_2 {

    private final l_2 function;

    ObserverWrapper(l_2 function) {
        m_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return function;
    }

    @Override
    public final void onChanged(Object t) {
        function.m(t);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects implementing both interfaces can be equal.
        return (other instanceof Observer && (other instanceof h_2))
                ? m_2.a(this.a(), ((h_2)other).a())
                : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}

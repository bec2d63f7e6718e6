/*
 * Singleton Function1 that takes a Throwable and does nothing with it. AddTaskViewModel uses it as
 * the error handler of its name subscription, so errors there leave no trace.
 */
package com.valbedor.milestones.addTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IgnoreErrorFunction extends Lambda<Object> implements Function1<Object, Object> {

    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    IgnoreErrorFunction() {
        super(1);
    }

    public final void ignoreError(Throwable e) {

    }

    @Override
    public Object invoke(Object p0) {
        ignoreError((Throwable)p0);
        return Unit.INSTANCE;
    }
}

/*
 * Singleton Function1 that discards a String. AddTaskFragment uses it as the onNext consumer of
 * the name chain, whose real work happens in doOnNext.
 */
package com.valbedor.milestones.addTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IgnoreStringFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final IgnoreStringFunction INSTANCE = new IgnoreStringFunction();

    IgnoreStringFunction() {
        super(1);
    }

    public final void ignore(String s) {

    }

    @Override
    public Object invoke(Object p0) {
        ignore((String)p0);
        return Unit.INSTANCE;
    }
}

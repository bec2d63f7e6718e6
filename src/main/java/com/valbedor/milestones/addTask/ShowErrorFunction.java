/*
 * Singleton Function1 that logs a Throwable, with its stack trace and a fixed message, through
 * Timber at error level. AddTaskFragment uses it for errors from the name field chain.
 */
package com.valbedor.milestones.addTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class ShowErrorFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final ShowErrorFunction INSTANCE = new ShowErrorFunction();

    ShowErrorFunction() {
        super(1);
    }

    public final void showError(Throwable e) {
        Timber.e(e, "There was an error");
    }

    @Override
    public Object invoke(Object p0) {
        showError((Throwable)p0);
        return Unit.INSTANCE;
    }
}

/*
 * Singleton Function1 that logs a Throwable's message, without its stack trace, through Timber at
 * error level. AddTaskViewModel uses it for loadTask failures.
 */
package com.valbedor.milestones.addTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class LogErrorFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final LogErrorFunction INSTANCE = new LogErrorFunction();

    LogErrorFunction() {
        super(1);
    }

    public final void logError(Throwable it) {
        Timber.e(it.getMessage());
    }

    @Override
    public Object invoke(Object p0) {
        logError((Throwable)p0);
        return Unit.INSTANCE;
    }
}

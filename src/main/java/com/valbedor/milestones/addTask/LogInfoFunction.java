/*
 * Singleton Function1 that logs a String through Timber at debug level. AddTaskViewModel runs it
 * on every name, before repeated names are dropped.
 */
package com.valbedor.milestones.addTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class LogInfoFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final LogInfoFunction INSTANCE = new LogInfoFunction();

    LogInfoFunction() {
        super(1);
    }

    public final void logInfo(String it) {
        Timber.d(it);
    }

    @Override
    public Object invoke(Object p0) {
        logInfo((String)p0);
        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin one-argument function object, so Kotlin code can pass it directly as an error callback.
 * Each call logs the throwable at error level through Timber and returns Unit.
 */
package com.valbedor.milestones.milestones;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class TasksErrorLogger extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * This shared instance is used as the error handler for the tasks stream.
     */
    public static final TasksErrorLogger instance = new TasksErrorLogger();

    TasksErrorLogger() {
        // Arity 1, matching Function1.
        super(1);
    }

    public final void logError(Throwable ex) {
        Timber.e(ex);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException.
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }
}

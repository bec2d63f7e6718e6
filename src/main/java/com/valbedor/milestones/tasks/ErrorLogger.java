/*
 * Error callback for the task stream in TasksViewModel: invoke casts its argument to Throwable and
 * logs only its message, returning Unit; the shared INSTANCE holds no state.
 */
package com.valbedor.milestones.tasks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import logging.Logger;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.logError((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable it) {
        Logger.INSTANCE.error(it.getMessage());
    }
}

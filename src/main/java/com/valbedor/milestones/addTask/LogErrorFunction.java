package com.valbedor.milestones.addTask;

import D3.u_2;

import Q3.l_2;

import R3.n_2;

import timber.log.Timber;

/**
 * Error callback for task loading. Only the message is logged, so the stack trace is lost.
 */
final class LogErrorFunction extends n_2 implements l_2 {
    public static final LogErrorFunction n = new LogErrorFunction();

    LogErrorFunction() {
        super(1);
    }

    public final void logError(Throwable it) {
        Timber.e(it.getMessage());
    }

    @Override
    public Object m(Object p0) {
        logError((Throwable)p0);
        return u_2.a;
    }
}

package com.valbedor.milestones.milestones;

import D3.u_2;

import Q3.l_2;

import R3.n_2;

import timber.log.Timber;

final class ErrorLogger extends n_2 implements l_2 {
    /**
     * This shared instance is used as the error handler for the milestones stream.
     */
    public static final ErrorLogger instance = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    public final void logError(Throwable ex) {
        Timber.e(ex);
    }

    @Override
    public Object m(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException.
        logError((Throwable) obj);
        return u_2.a;
    }
}

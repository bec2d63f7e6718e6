package com.valbedor.milestones.addTask;

import D3.u_2;

import Q3.l_2;

import R3.n_2;

import timber.log.Timber;

/**
 * Shared stateless callback that logs each name before it updates the state.
 */
final class LogInfoFunction extends n_2 implements l_2 {
    public static final LogInfoFunction n = new LogInfoFunction();

    LogInfoFunction() {
        super(1);
    }

    public final void logInfo(String it) {
        Timber.d(it);
    }

    @Override
    public Object m(Object p0) {
        logInfo((String)p0);
        return u_2.a;
    }
}

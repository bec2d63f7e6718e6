package com.valbedor.milestones.addTask;

import D3.u_2;

import Q3.l_2;

import R3.n_2;

import timber.log.Timber;

/**
 * Error callback for the name field stream. It logs the throwable, and the stream ends after the
 * error.
 */
final class ShowErrorFunction extends n_2 implements l_2 {
    public static final ShowErrorFunction n = new ShowErrorFunction();

    ShowErrorFunction() {
        super(1);
    }

    public final void showError(Throwable e) {
        Timber.e(e, "There was an error");
    }

    @Override
    public Object m(Object p0) {
        showError((Throwable)p0);
        return u_2.a;
    }
}

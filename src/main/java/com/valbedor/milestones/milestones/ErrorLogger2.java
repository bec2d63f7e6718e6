package com.valbedor.milestones.milestones;

import D3.u_2;

import Q3.l_2;

import kotlin.jvm.internal.Lambda;

final class ErrorLogger2 extends Lambda<Object> implements l_2 {
    /**
     * This shared instance is used as the error handler for the tasks stream.
     */
    public static final ErrorLogger2 instance = new ErrorLogger2();

    ErrorLogger2() {
        super(1);
    }

    public final void logError(Throwable ex) {
        o4.a_2.a.c(ex);
    }

    @Override
    public Object m(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException.
        logError((Throwable) obj);
        return u_2.a;
    }
}

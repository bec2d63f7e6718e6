package com.valbedor.milestones.addTask;

import D3.u_2;

import Q3.l_2;

import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the name stream that drops the throwable, so such errors leave no log.
 */
final class IgnoreErrorFunction extends Lambda<Object> implements l_2 {

    public static final IgnoreErrorFunction n = new IgnoreErrorFunction();

    IgnoreErrorFunction() {
        super(1);
    }

    public final void ignoreError(Throwable e) {

    }

    @Override
    public Object m(Object p0) {
        ignoreError((Throwable)p0);
        return u_2.a;
    }
}

package com.valbedor.milestones.addTask;

import D3.u_2;

import Q3.l_2;

import kotlin.jvm.internal.Lambda;

/**
 * Terminal consumer for the name stream. The work is done in an earlier side-effect step, so
 * values are dropped here.
 */
final class IgnoreStringFunction extends Lambda<Object> implements l_2 {
    public static final IgnoreStringFunction n = new IgnoreStringFunction();

    IgnoreStringFunction() {
        super(1);
    }

    public final void ignore(String s) {

    }

    @Override
    public Object m(Object p0) {
        ignore((String)p0);
        return u_2.a;
    }
}

package com.valbedor.milestones.addTask;

import Q2.e_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns each event from the name field into a String with toString, so later steps see plain text.
 */
final class TaskNameMapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final TaskNameMapper n = new TaskNameMapper();

    TaskNameMapper() {
        super(1);
    }

    public final String toText(e_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.e().toString();
    }

    @Override
    public Object invoke(Object p0) {
        return toText((e_2)p0);
    }
}

/*
 * Singleton Function1 that turns an RxBinding text change event into the field's current text as a
 * String. AddTaskFragment maps the name field's events through it, and a null event fails the
 * not-null check with an exception.
 */
package com.valbedor.milestones.addTask;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TaskNameMapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final TaskNameMapper INSTANCE = new TaskNameMapper();

    TaskNameMapper() {
        super(1);
    }

    public final String toText(TextViewTextChangeEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.text().toString();
    }

    @Override
    public Object invoke(Object p0) {
        return toText((TextViewTextChangeEvent)p0);
    }
}

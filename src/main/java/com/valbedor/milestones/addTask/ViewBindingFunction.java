/*
 * Function reference to ContentBinding.bind that the viewBinding delegate in AddTaskFragment
 * applies to the fragment's view. The name and signature strings given to the superclass describe
 * the target for Kotlin reflection. invoke makes the call itself by casting its argument to View.
 */
package com.valbedor.milestones.addTask;

import app.ui2.ContentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

final class ViewBindingFunction extends FunctionReferenceImpl 
        implements Function1 {

    public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

    ViewBindingFunction() {
        super(1, ContentBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/valbedor/milestones/databinding/AddTaskMainBinding;", 0);
    }

    public final ContentBinding bind(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ContentBinding.bind(p0);
    }

    @Override
    public Object invoke(Object p0) {
        return bind((View)p0);
    }
}

/*
 * Supplies the lazily created view binding for an activity: invoke takes the held activity's
 * LayoutInflater and inflates ScaffoldBinding from it, and TasksActivity wraps it in a lazy so the
 * layout is inflated once.
 */
package com.valbedor.milestones.tasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui2.ScaffoldBinding;

public final class BindingFactory extends Lambda implements Function0 {
    final AppCompatActivity $this_inflate;

    public BindingFactory(AppCompatActivity activity) {
        super(0);

        this.$this_inflate = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.$this_inflate.getLayoutInflater();
        // A null inflater fails here with this message rather than later inside inflate.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        return ScaffoldBinding.inflate(layoutInflater);
    }
}

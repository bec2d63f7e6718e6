/*
 * Kotlin Function0 that inflates ToolbarFabBinding with the activity's layout inflater;
 * MilestonesActivity wraps it in an unsynchronised lazy, so inflation happens once, on the first
 * getBinding() call in onCreate.
 */
package com.valbedor.milestones.milestones;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.ToolbarFabBinding;

public final class ViewBindingFactory extends Lambda<Object> implements Function0<Object> {
    final AppCompatActivity activity;

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // The binding is inflated without a parent, so its root is attached by the caller's
        // setContentView.
        return ToolbarFabBinding.inflate(layoutInflater);
    }

    public ViewBindingFactory(AppCompatActivity appCompatActivity) {
        super(0);
        this.activity = appCompatActivity;
    }
}

/*
 * Kotlin Function0 that gives ViewModelLazy the activity's ViewModelStore, so MilestonesViewModel
 * lives in that store and survives configuration changes with it.
 */
package com.valbedor.milestones.milestones;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider extends Lambda<Object> implements Function0<Object> {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}

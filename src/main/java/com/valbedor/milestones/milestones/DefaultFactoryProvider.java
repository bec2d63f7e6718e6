/*
 * Kotlin Function0 handing ViewModelLazy the activity's default ViewModelProvider.Factory; the
 * factory is read from the activity on each invoke, not stored at construction.
 */
package com.valbedor.milestones.milestones;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

public final class DefaultFactoryProvider extends Lambda<Object> implements Function0<Object> {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // For InjectableActivity subclasses, this returns the wrapped factory from
        // InjectableActivity.getDefaultViewModelProviderFactory().
        return activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}

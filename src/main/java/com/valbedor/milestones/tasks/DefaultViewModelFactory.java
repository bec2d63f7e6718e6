/*
 * Produces the ViewModel factory for ViewModelLazy by asking the held activity for its default
 * factory at call time; TasksBaseActivity overrides that default to go through Hilt's
 * DefaultViewModelFactories.
 */
package com.valbedor.milestones.tasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

public final class DefaultViewModelFactory extends Lambda implements Function0 {
    final ComponentActivity $this_viewModels;

    public DefaultViewModelFactory(ComponentActivity activity) {
        super(0);

        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}

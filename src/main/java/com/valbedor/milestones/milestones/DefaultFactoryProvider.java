package com.valbedor.milestones.milestones;

import R3.n_2;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.h_2;

public final class DefaultFactoryProvider extends n_2 implements Q3.a_2 {
    final h_2 activity;

    @Override
    public final ViewModelProvider.Factory d() {
        // For InjectableActivity subclasses, this returns the wrapped factory from
        // InjectableActivity.getDefaultViewModelProviderFactory().
        return activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(h_2 componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}

package com.valbedor.milestones.milestones;

import R3.n_2;

import androidx.lifecycle.ViewModelStore;

import androidx.activity.h_2;

public final class ViewModelStoreProvider extends n_2 implements Q3.a_2 {
    final h_2 activity;

    @Override
    public final ViewModelStore d() {
        // Returns the activity's own store, so the ViewModel is scoped to that activity.
        return activity.getViewModelStore();
    }

    public ViewModelStoreProvider(h_2 componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}

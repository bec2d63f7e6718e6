package com.valbedor.milestones.addTask;

import R3.n_2;

import T.p_2;

import androidx.lifecycle.ViewModelStore;

/**
 * Reads the store from the lazily resolved owner on each call to d().
 */
public final class ViewModelStoreProvider extends n_2
        implements Q3.a_2 {

    final D3.g_2 owner;

    @Override
    public final ViewModelStore d() {
        return p_2.a(owner).getViewModelStore();
    }

    public ViewModelStoreProvider(D3.g_2 owner) {
        super(0);
        this.owner = owner;
    }
}

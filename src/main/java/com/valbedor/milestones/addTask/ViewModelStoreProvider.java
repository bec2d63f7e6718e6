package com.valbedor.milestones.addTask;

import kotlin.jvm.internal.Lambda;

import T.p_2;

import Y.P_2;

/**
 * Reads the store from the lazily resolved owner on each call to d().
 */
public final class ViewModelStoreProvider extends Lambda<Object>
        implements Q3.a_2 {

    final D3.g_2 owner;

    @Override
    public final P_2 d() {
        return p_2.a(owner).C();
    }

    public ViewModelStoreProvider(D3.g_2 owner) {
        super(0);
        this.owner = owner;
    }
}

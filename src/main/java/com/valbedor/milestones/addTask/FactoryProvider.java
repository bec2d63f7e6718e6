package com.valbedor.milestones.addTask;

import R3.n_2;

import T.p_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.Fragment;

/**
 * Uses the owner's factory when the owner is a HasDefaultViewModelProviderFactory and returns
 * non-null. Otherwise it falls back
 * to the fragment's factory.
 */
public final class FactoryProvider extends n_2
        implements Q3.a_2 {

    final Fragment fragment;
    final D3.g_2 owner;

    public FactoryProvider(Fragment fragment, D3.g_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory d() {
        ViewModelProvider.Factory factoryPromise;
        ViewModelStoreOwner owner2 = p_2.a(owner);
        return ((owner2 instanceof HasDefaultViewModelProviderFactory
            && (factoryPromise = ((HasDefaultViewModelProviderFactory)owner2).getDefaultViewModelProviderFactory()) != null)
            ? factoryPromise
            : fragment.getDefaultViewModelProviderFactory());
    }
}

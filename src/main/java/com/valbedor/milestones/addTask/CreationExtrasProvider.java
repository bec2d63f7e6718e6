package com.valbedor.milestones.addTask;

import R3.n_2;

import T.p_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Order of preference: the explicit provider's extras if non-null, then the owner's extras if it
 * is a HasDefaultViewModelProviderFactory, then a fixed default. AddTaskFragment passes a null
 * provider.
 */
public final class CreationExtrasProvider extends n_2
        implements Q3.a_2 {

    final Q3.a_2 provider;
    final D3.g_2 owner;

    public CreationExtrasProvider(Q3.a_2 provider, D3.g_2 owner) {
        super(0);
        this.provider = provider;
        this.owner = owner;
    }

    @Override
    public final CreationExtras d() {
        CreationExtras defaultCreationExtras;
        Q3.a_2 factory = provider;
        if (factory != null && (defaultCreationExtras = (CreationExtras)factory.d()) != null) {
            return defaultCreationExtras;
        }

        ViewModelStoreOwner owner2 = p_2.a(owner);
        return owner2 instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory)owner2).getDefaultViewModelCreationExtras()
            : (CreationExtras.Empty.INSTANCE);
    }
}

package com.valbedor.milestones.addTask;

import R3.n_2;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Casts the wrapped provider's result to ViewModelStoreOwner, so a wrong type fails with ClassCastException.
 */
public final class ViewModelOwnerProvider extends n_2
        implements Q3.a_2 {

    final Q3.a_2 provider;

    @Override
    public final ViewModelStoreOwner d() {
        return (ViewModelStoreOwner)provider.d();
    }

    public ViewModelOwnerProvider(Q3.a_2 provider) {
        super(0);
        this.provider = provider;
    }
}

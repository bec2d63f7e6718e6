package com.valbedor.milestones.addTask;

import kotlin.jvm.internal.Lambda;

import Y.Q_2;

/**
 * Casts the wrapped provider's result to Q_2, so a wrong type fails with ClassCastException.
 */
public final class ViewModelOwnerProvider extends Lambda<Object>
        implements Q3.a_2 {

    final Q3.a_2 provider;

    @Override
    public final Q_2 d() {
        return (Q_2)provider.d();
    }

    public ViewModelOwnerProvider(Q3.a_2 provider) {
        super(0);
        this.provider = provider;
    }
}

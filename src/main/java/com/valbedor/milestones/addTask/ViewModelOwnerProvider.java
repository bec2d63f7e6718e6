package com.valbedor.milestones.addTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import Y.Q_2;

/**
 * Casts the wrapped provider's result to Q_2, so a wrong type fails with ClassCastException.
 */
public final class ViewModelOwnerProvider extends Lambda<Object>
        implements Function0<Object> {

    final Function0<Object> provider;

    @Override
    public final Q_2 invoke() {
        return (Q_2)provider.invoke();
    }

    public ViewModelOwnerProvider(Function0<Object> provider) {
        super(0);
        this.provider = provider;
    }
}

package com.valbedor.milestones.addTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Casts the wrapped provider's result to ViewModelStoreOwner, so a wrong type fails with ClassCastException.
 */
public final class ViewModelOwnerProvider extends Lambda<Object>
        implements Function0<Object> {

    final Function0<Object> provider;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)provider.invoke();
    }

    public ViewModelOwnerProvider(Function0<Object> provider) {
        super(0);
        this.provider = provider;
    }
}

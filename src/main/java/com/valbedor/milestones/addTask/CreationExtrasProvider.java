package com.valbedor.milestones.addTask;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import T.p_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Order of preference: the explicit provider's extras if non-null, then the owner's extras if it
 * is a HasDefaultViewModelProviderFactory, then a fixed default. AddTaskFragment passes a null
 * provider.
 */
public final class CreationExtrasProvider extends Lambda<Object>
        implements Function0<Object> {

    final Function0<Object> provider;
    final Lazy owner;

    public CreationExtrasProvider(Function0<Object> provider, Lazy owner) {
        super(0);
        this.provider = provider;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultCreationExtras;
        Function0<Object> factory = provider;
        if (factory != null && (defaultCreationExtras = (CreationExtras)factory.invoke()) != null) {
            return defaultCreationExtras;
        }

        ViewModelStoreOwner owner2 = p_2.a(owner);
        return owner2 instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory)owner2).getDefaultViewModelCreationExtras()
            : (CreationExtras.Empty.INSTANCE);
    }
}

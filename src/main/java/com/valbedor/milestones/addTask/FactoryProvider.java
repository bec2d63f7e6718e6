/*
 * Function0 that AddTaskFragment hands to its view model lookup, so the factory is chosen only
 * when it is asked for. It shares its owner Lazy with ViewModelStoreProvider and
 * CreationExtrasProvider, so all three read the same store owner.
 */
package com.valbedor.milestones.addTask;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
public final class FactoryProvider extends Lambda<Object>
        implements Function0<Object> {

    /**
     * Fallback source of the factory when the owner offers none.
     */
    final Fragment fragment;
    final Lazy owner;

    public FactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factoryPromise;
        ViewModelStoreOwner owner2 = p_2.a(owner);
        return ((owner2 instanceof HasDefaultViewModelProviderFactory
            && (factoryPromise = ((HasDefaultViewModelProviderFactory)owner2).getDefaultViewModelProviderFactory()) != null)
            ? factoryPromise
            : fragment.getDefaultViewModelProviderFactory());
    }
}

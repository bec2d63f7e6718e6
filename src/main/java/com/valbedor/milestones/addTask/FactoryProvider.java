package com.valbedor.milestones.addTask;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import T.p_2;

import Y.N_2;
import Y.Q_2;
import Y.i_2;

import androidx.fragment.app.Fragment;

/**
 * Uses the owner's factory when the owner is an i_2 and returns non-null. Otherwise it falls back
 * to the fragment's factory.
 */
public final class FactoryProvider extends Lambda<Object>
        implements Function0<Object> {

    final Fragment fragment;
    final Lazy owner;

    public FactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final N_2.c_2 invoke() {
        N_2.c_2 factoryPromise;
        Q_2 owner2 = p_2.a(owner);
        return ((owner2 instanceof i_2
            && (factoryPromise = ((i_2)owner2).t()) != null)
            ? factoryPromise
            : N_2.c_2.a(fragment.getDefaultViewModelProviderFactory()));
    }
}

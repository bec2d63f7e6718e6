package com.valbedor.milestones.addTask;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import T.p_2;

import androidx.lifecycle.ViewModelStore;

/**
 * Reads the store from the lazily resolved owner on each call to invoke().
 */
public final class ViewModelStoreProvider extends Lambda<Object>
        implements Function0<Object> {

    final Lazy owner;

    @Override
    public final ViewModelStore invoke() {
        return p_2.a(owner).getViewModelStore();
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}

package com.valbedor.milestones.milestones;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import Y.P_2;

import androidx.activity.h_2;

public final class ViewModelStoreProvider extends Lambda<Object> implements Function0<Object> {
    final h_2 activity;

    @Override
    public final P_2 invoke() {
        // Returns the activity's own store, so the ViewModel is scoped to that activity.
        return activity.C();
    }

    public ViewModelStoreProvider(h_2 componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}

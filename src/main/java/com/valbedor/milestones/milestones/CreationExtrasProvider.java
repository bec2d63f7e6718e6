package com.valbedor.milestones.milestones;

import R3.n_2;

import androidx.activity.h_2;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends n_2 implements Q3.a_2 {
    final Q3.a_2 extrasProducer;
    final h_2 activity;

    public CreationExtrasProvider(Q3.a_2 producer, h_2 componentActivity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras d() {
        Q3.a_2 producer = this.extrasProducer;
        CreationExtras extras;
        // Extras from the producer win, and the activity's getDefaultViewModelCreationExtras() is used
        // when the producer is absent or yields null.
        if (producer != null) {
            extras = (CreationExtras) producer.d();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}

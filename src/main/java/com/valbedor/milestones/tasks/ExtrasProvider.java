/*
 * Supplies CreationExtras to ViewModelLazy, letting an optional producer override the activity's
 * defaults. TasksActivity passes null as the producer, so there invoke always falls through to
 * getDefaultViewModelCreationExtras on the held activity.
 */
package com.valbedor.milestones.tasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public ExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);

        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
    }

    // Uses the producer's extras when present, else the activity's defaults
    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.$extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            // A producer that returns null is treated the same as having no producer.
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        extras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        return extras;
    }
}

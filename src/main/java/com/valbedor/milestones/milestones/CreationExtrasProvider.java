/*
 * Kotlin Function0 that supplies CreationExtras to ViewModelLazy, which MilestonesActivity uses
 * for its MilestonesViewModel. MilestonesActivity passes a null producer, so each call there falls
 * through to the activity's default extras.
 */
package com.valbedor.milestones.milestones;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * Optional; invoked on every call and its result cast to CreationExtras.
     */
    final Function0<Object> extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0<Object> producer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<Object> producer = this.extrasProducer;
        CreationExtras extras;
        // Extras from the producer win, and the activity's getDefaultViewModelCreationExtras() is used
        // when the producer is absent or yields null.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}

package com.valbedor.milestones.addTask;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import T.p_2;

import Y.Q_2;
import Y.i_2;

/**
 * Order of preference: the explicit provider's extras if non-null, then the owner's extras if it
 * is an i_2, then a fixed default. AddTaskFragment passes a null provider.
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
    public final a0.a_2 invoke() {
        a0.a_2 defaultCreationExtras;
        Function0<Object> factory = provider;
        if (factory != null && (defaultCreationExtras = (a0.a_2)factory.invoke()) != null) {
            return defaultCreationExtras;
        }

        Q_2 owner2 = p_2.a(owner);
        return owner2 instanceof i_2 ? ((i_2)owner2).u()
            : (a0.a_2.a_3.b);
    }
}

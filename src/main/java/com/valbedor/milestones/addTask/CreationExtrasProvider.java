package com.valbedor.milestones.addTask;

import kotlin.jvm.internal.Lambda;

import T.p_2;

import Y.Q_2;
import Y.i_2;

/**
 * Order of preference: the explicit provider's extras if non-null, then the owner's extras if it
 * is an i_2, then a fixed default. AddTaskFragment passes a null provider.
 */
public final class CreationExtrasProvider extends Lambda<Object>
        implements Q3.a_2 {

    final Q3.a_2 provider;
    final D3.g_2 owner;

    public CreationExtrasProvider(Q3.a_2 provider, D3.g_2 owner) {
        super(0);
        this.provider = provider;
        this.owner = owner;
    }

    @Override
    public final a0.a_2 d() {
        a0.a_2 defaultCreationExtras;
        Q3.a_2 factory = provider;
        if (factory != null && (defaultCreationExtras = (a0.a_2)factory.d()) != null) {
            return defaultCreationExtras;
        }

        Q_2 owner2 = p_2.a(owner);
        return owner2 instanceof i_2 ? ((i_2)owner2).u()
            : (a0.a_2.a_3.b);
    }
}

package com.valbedor.milestones.milestones;

import Y.N_2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.c_2;

import app.milestones.MilestonesActivityInjector;

import c3.d_2;

public abstract class InjectableActivity extends c_2 implements c3.b_2 {

    /**
     * Volatile so that the double-checked read in getComponentManager() sees a fully built
     * manager.
     */
    private volatile a3.a_2 componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    InjectableActivity() {
        // Registered in the constructor, so the callback is in place before any context becomes
        // available.
        registerComponentListener();
    }

    private void registerComponentListener() {
        // Inject once a context is available.
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Returns the component manager responsible for providing the Hilt component.
     */
    public final a3.a_2 getComponentManager() {
        if (componentManager == null) {
            // Locking happens only on first use, and later calls read the volatile field without
            // it.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation behavior.
     */
    protected a3.a_2 createComponentManager() {
        return new a3.a_2(this);
    }

    /**
     * Hilt activity injection
     */
    protected void inject() {
        // The flag makes repeated calls do nothing, so injection happens at most once per
        // instance.
        if (!injected) {
            injected = true;
            ((MilestonesActivityInjector) k())
                    .injectMilestonesActivity((MilestonesActivity) d_2.a(this));
        }
    }

    @Override
    public final Object k() {
        return getComponentManager().k();
    }

    @Override
    public N_2.c_2 t() {
        // DefaultFactoryProvider returns this wrapped factory to MilestonesActivity's ViewModel
        // lookup.
        return Z2.a_2.a(this, super.t());
    }
}

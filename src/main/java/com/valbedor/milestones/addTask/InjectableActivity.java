package com.valbedor.milestones.addTask;

import app.addtask.AddTaskActivityInjector;

import Y.N_2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import c3.b_2;
import c3.d_2;

public abstract class InjectableActivity extends AppCompatActivity
        implements b_2 {
    /**
     * volatile together with lock gives double-checked creation, so the component is built at most
     * once even when several threads call k().
     */
    private volatile a3.a_2 component;
    private final Object lock = new Object();
    private boolean injected;

    /**
     * Registered in the constructor, so every instance gets the injection hook.
     */
    InjectableActivity() {
        this.injected = false;
        this.registerInjector();
    }

    private final void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableActivity.this.injectActivity();
            }
        });
    }

    public final a3.a_2 getComponent() {
        if (this.component == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }

        return this.component;
    }

    protected a3.a_2 createComponent() {
        return new a3.a_2(this);
    }

    /**
     * The injected flag turns repeat calls into no-ops. The component must implement
     * AddTaskActivityInjector, or the cast fails.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((AddTaskActivityInjector)this.k()).injectAddTaskActivity((AddTaskActivity)d_2.a(this));
        }

    }

    @Override
    public final Object k() {
        return this.getComponent().k();
    }

    /**
     * Wraps the default factory with Z2.a_2.a.
     */
    @Override
    public N_2.c_2 getDefaultViewModelProviderFactory() {
        return Z2.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}

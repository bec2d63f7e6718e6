/*
 * Base activity that builds a Hilt activity component on demand and injects the activity once a
 * context is available. The constructor registers a context-available listener, and when it fires,
 * injectActivity casts the component to AddTaskActivityInjector and the activity to
 * AddTaskActivity. That cast fails for any other subclass. View models get Hilt's activity factory
 * through getDefaultViewModelProviderFactory.
 */
package com.valbedor.milestones.addTask;

import app.addtask.AddTaskActivityInjector;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * volatile together with lock gives double-checked creation, so the component is built at most
     * once even when several threads call generatedComponent().
     */
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    /**
     * Set on the first injectActivity call, so later calls skip injection.
     */
    private boolean injected;

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available.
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

    /**
     * The second null check inside the lock keeps a thread that waited on the lock from replacing
     * a component another thread has just created.
     */
    public final ActivityComponentManager getComponent() {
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

    /**
     * Overridable hook that getComponent calls at most once for each activity.
     */
    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((AddTaskActivityInjector)this.generatedComponent()).injectAddTaskActivity((AddTaskActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    /**
     * Wraps the default factory with DefaultViewModelFactories.getActivityFactory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base class for TasksActivity that wires in Hilt injection. A context-available listener
 * registered in the constructor calls inject, which gets the activity component through
 * getComponent and injects the activity; the injected flag makes later calls do nothing. The
 * component manager is created lazily with double-checked locking on a volatile field, and the
 * default ViewModel factory is wrapped by Hilt so view models can receive injected dependencies.
 */
package com.valbedor.milestones.tasks;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.tasks.TasksActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TasksBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    TasksBaseActivity() {
        this.setupInjection();
    }

    // Injects the activity once a context is available
    private void setupInjection() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TasksBaseActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponent() {
        // The volatile field and the second null check under the lock ensure concurrent callers
        // create only one ActivityComponentManager.
        if (this.component == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }

        return this.component;
    }

    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated context callback does not inject a
            // second time.
            injected = true;
            ((TasksActivityInjector)this.generatedComponent())
                    .injectTasksActivity(UnsafeCasts.<TasksActivity>unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Hilt base for MilestonesActivity: the constructor registers a context-available listener, and
 * when it fires the activity injects itself once, cast to MilestonesActivity, through a generated
 * component. That component comes from an ActivityComponentManager built lazily under a lock, and
 * the default ViewModel factory is wrapped by Hilt's DefaultViewModelFactories so view models can
 * receive injected dependencies.
 */
package com.valbedor.milestones.milestones;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.milestones.MilestonesActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in getComponentManager() sees a manager fully published
     * by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set before the cast and injection, so a second listener callback does nothing.
     */
    private boolean injected = false;

    InjectableActivity() {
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
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking creates exactly one manager even if two threads ask at once.
        if (componentManager == null) {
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
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Hilt activity injection
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MilestonesActivityInjector) generatedComponent())
                    .injectMilestonesActivity((MilestonesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

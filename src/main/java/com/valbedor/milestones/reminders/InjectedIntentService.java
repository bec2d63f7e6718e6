/*
 * Gives ReminderAlarmService Hilt field injection: onCreate asks the lazily built service
 * component to inject the subclass before IntentService's own setup runs.
 */
package com.valbedor.milestones.reminders;

import app.reminders.ReminderAlarmServiceGeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import android.app.IntentService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class InjectedIntentService extends IntentService implements GeneratedComponentManager {
    private final Object componentLock;
    /**
     * Volatile, so the double-checked locking in componentManager publishes a fully built manager
     * to other threads. componentLock ensures only one manager is created.
     */
    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;

    InjectedIntentService(String name) {
        super(name);
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so repeated inject calls inject only once. The cast assumes
            // the instance is a ReminderAlarmService.
            injected = true;
            ((ReminderAlarmServiceGeneratedInjector) generatedComponent())
                    .inject(((ReminderAlarmService) UnsafeCasts.unsafeCast(this)));
        }
    }
}

/*
 * Service-level component type: Hilt's service component plus the reminder alarm service injector.
 */
package app.di;

import app.reminders.ReminderAlarmServiceGeneratedInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ReminderAlarmServiceGeneratedInjector,
        dagger.hilt.android.components.ServiceComponent, GeneratedComponent {

}

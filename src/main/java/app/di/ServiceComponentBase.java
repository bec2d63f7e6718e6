package app.di;

import app.reminders.ReminderAlarmServiceGeneratedInjector;

/**
 * Extended by ServiceComponentImpl, which injects ReminderAlarmService with the repository.
 */
public abstract class ServiceComponentBase implements ReminderAlarmServiceGeneratedInjector, V2.d_2, c3.a_2 {

}

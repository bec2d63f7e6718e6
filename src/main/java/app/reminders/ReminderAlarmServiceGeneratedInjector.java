/*
 * The single injection entry point for ReminderAlarmService; the service component fills in its
 * injected fields.
 */
package app.reminders;

import com.valbedor.milestones.reminders.ReminderAlarmService;

/**
 * Injects ReminderAlarmService; the service component implements it and InjectedIntentService
 * casts its component to it.
 */
public interface ReminderAlarmServiceGeneratedInjector {
    void inject(ReminderAlarmService reminderAlarmService);
}

/*
 * schedule logs the reminder and then fires the service's PendingIntent at once instead of setting
 * an alarm. A cancelled intent is logged and dropped, so callers never see the exception.
 */
package core;

import android.app.PendingIntent;
import android.content.Context;

import app.storage.Project;
import app.ui3.UuidUtils;

import com.valbedor.milestones.reminders.ReminderAlarmService;

import logging.Logger;

/**
 * Joins the reminder workers to the notification: when a due-date or repeating reminder job runs,
 * it starts ReminderAlarmService for the project, which posts the notification.
 */
public final class ReminderScheduler {
    private final Context context;

    public ReminderScheduler(Context context) {
        this.context = context;
    }

    /**
     * text is the description of the project's next task and tag the kind of reminder
     * ("DUE_DATE" or "REMINDER_DATE"); both are logged.
     */
    public void schedule(Project project, String text, String tag) {
        Logger.INSTANCE.info("%s reminder for project %s, next task: %s", tag, project.id, text);
        try {
            // send() delivers the intent now; CanceledException means the intent can no longer be
            // sent.
            ReminderAlarmService.createPendingIntent(context, project).send();
        } catch (PendingIntent.CanceledException e) {
            Logger.error(e, ReminderScheduler.class.getCanonicalName(), e.getMessage());
        }
    }

    /**
     * Length in days of the reminder interval at this index of frequency_array: 1, 7 or 30.
     */
    public int daysForPeriod(int period) {
        // A new UuidUtils is created on each call; the mapping itself is defined there.
        return new UuidUtils().daysForPeriod(period);
    }
}

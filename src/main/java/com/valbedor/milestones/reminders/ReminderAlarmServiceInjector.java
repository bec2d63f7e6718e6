/*
 * Sets a ReminderAlarmService's package-visible dataModel field to the given repository, so
 * injection needs no setter.
 */
package com.valbedor.milestones.reminders;

import app.storage.ProjectTaskRepository;

public abstract class ReminderAlarmServiceInjector {

    public static void injectDataModel(ReminderAlarmService reminderAlarmService, ProjectTaskRepository projectTaskRepository) {
        reminderAlarmService.dataModel = projectTaskRepository;
    }
}

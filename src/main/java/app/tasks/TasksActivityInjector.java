/*
 * The single injection entry point for TasksActivity; the component fills in its injected fields.
 */
package app.tasks;

import com.valbedor.milestones.tasks.TasksActivity;

/**
 * Injects TasksActivity; the activity component implements it and TasksBaseActivity casts its
 * component to it.
 */
public interface TasksActivityInjector {
    void injectTasksActivity(TasksActivity activity);
}

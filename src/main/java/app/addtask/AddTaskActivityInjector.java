/*
 * The single injection entry point for AddTaskActivity; the component fills in its injected
 * fields.
 */
package app.addtask;

import com.valbedor.milestones.addTask.AddTaskActivity;

/**
 * Injects AddTaskActivity; the activity component implements it and the addTask InjectableActivity
 * casts its component to it.
 */
public interface AddTaskActivityInjector {
    void injectAddTaskActivity(AddTaskActivity activity);
}

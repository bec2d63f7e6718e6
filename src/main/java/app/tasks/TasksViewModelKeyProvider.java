/*
 * The key is the fully qualified class name, so moving or renaming TasksViewModel changes it.
 */
package app.tasks;

import com.valbedor.milestones.tasks.TasksViewModel;

/**
 * Gives the key under which the view-model component maps TasksViewModel's provider: its class name.
 */
public final class TasksViewModelKeyProvider {
    private TasksViewModelKeyProvider() {
    }

    public static String provide() {
        return TasksViewModel.class.getName();
    }
}

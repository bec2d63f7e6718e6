/*
 * The key is the fully qualified class name, so moving or renaming AddTaskViewModel changes it.
 */
package app.addtask;

import com.valbedor.milestones.addTask.AddTaskViewModel;

/**
 * Gives the key under which the view-model component maps AddTaskViewModel's provider: its class name.
 */
public final class AddTaskViewModelKeyProvider {
    private AddTaskViewModelKeyProvider() {
    }

    public static String provide() {
        return AddTaskViewModel.class.getName();
    }
}

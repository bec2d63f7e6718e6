/*
 * The single injection entry point for AddTaskFragment; the fragment component fills in its
 * injected fields.
 */
package app.addtask;

import com.valbedor.milestones.addTask.AddTaskFragment;

/**
 * Injects AddTaskFragment; the fragment component implements it and InjectableFragment casts its
 * component to it.
 */
public interface AddTaskFragmentInjector {
    void injectAddTaskFragment(AddTaskFragment fragment);
}

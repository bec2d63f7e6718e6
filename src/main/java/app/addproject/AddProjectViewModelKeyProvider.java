/*
 * Returns the fully qualified class name, so moving or renaming AddProjectViewModel changes the
 * key its provider is mapped under.
 */
package app.addproject;

import com.valbedor.milestones.addproject.AddProjectViewModel;

/**
 * Gives the key under which the view-model component maps AddProjectViewModel's provider: its class name.
 */
public final class AddProjectViewModelKeyProvider {
    private AddProjectViewModelKeyProvider() {
    }

    public static String provide() {
        return AddProjectViewModel.class.getName();
    }
}

/*
 * The key is the fully qualified class name, so moving or renaming MilestonesViewModel changes the
 * key its provider is mapped under.
 */
package app.milestones;

import com.valbedor.milestones.milestones.MilestonesViewModel;

/**
 * Gives the key under which the view-model component maps MilestonesViewModel's provider: its class name.
 */
public final class MilestonesViewModelKeyProvider {
    private MilestonesViewModelKeyProvider() {
    }

    public static String provide() {
        return MilestonesViewModel.class.getName();
    }
}

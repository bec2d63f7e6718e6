/*
 * The single injection entry point for MilestonesActivity; the activity component fills in its
 * injected fields.
 */
package app.milestones;

import com.valbedor.milestones.milestones.MilestonesActivity;

/**
 * Injects MilestonesActivity; the activity component implements it and InjectableActivity casts its
 * component to it.
 */
public interface MilestonesActivityInjector {
    void injectMilestonesActivity(MilestonesActivity activity);
}

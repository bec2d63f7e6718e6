/*
 * Lets the app component inject a MilestonesApplication instance.
 */
package app.di;

import com.valbedor.milestones.MilestonesApplication;

public interface AppInjector {
    void inject(MilestonesApplication milestonesApplication);
}

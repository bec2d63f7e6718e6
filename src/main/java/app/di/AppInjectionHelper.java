package app.di;

import androidx.hilt.work.HiltWorkerFactory;

import com.valbedor.milestones.MilestonesApplication;

/**
 * Sets the worker factory on a {@link MilestonesApplication}.
 */
public abstract class AppInjectionHelper {
    /**
     * @param application MilestonesApplication
     * @param workerFactory the worker factory to set on the application
     */
    public static void injectWorkerFactory(MilestonesApplication application, HiltWorkerFactory workerFactory) {
        // This assignment from another package requires workerFactory to stay public. Any factory
        // already set on the application is replaced.
        application.workerFactory = workerFactory;
    }
}

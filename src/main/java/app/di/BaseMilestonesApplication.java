/*
 * Application base that owns the app-level component manager and injects the application before
 * Application.onCreate() runs. The component is built on first request through a supplier that
 * passes this application into the context module. It is then cast to AppInjector and used to
 * inject this object.
 */
package app.di;

import android.app.Application;

import com.valbedor.milestones.MilestonesApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application that builds the app component and injects {@link MilestonesApplication}
 * when it is created.
 */
public abstract class BaseMilestonesApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * ApplicationComponentManager calls the supplier on the first generatedComponent() request and
     * keeps the result, so the component is built once per application object.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .contextModule(new ApplicationContextModule(BaseMilestonesApplication.this))
                                    .build();
                        }
                    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    private boolean injected = false;

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before inject() runs, so a re-entrant call made during injection
            // returns without injecting a second time.
            injected = true;
            ((AppInjector) generatedComponent())
                    .inject((MilestonesApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject before the rest of onCreate() runs
        injectIfNecessary();
        super.onCreate();
    }
}

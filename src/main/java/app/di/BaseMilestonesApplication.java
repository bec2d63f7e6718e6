package app.di;

import android.app.Application;

import com.valbedor.milestones.MilestonesApplication;

/**
 * Base application that builds the app component and injects {@link MilestonesApplication}
 * when it is created.
 */
public abstract class BaseMilestonesApplication extends Application implements c3.b_2 {

    /**
     * The component is built from a context module wrapping this Application. The builder requires
     * that module, so it has to be passed here.
     */
    private final a3.d_2 componentManager =
            new a3.d_2(
                    new a3.e_2() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .contextModule(new b3.a_2(BaseMilestonesApplication.this))
                                    .build();
                        }
                    });

    public final a3.d_2 getComponentManager() {
        return componentManager;
    }

    private boolean injected = false;

    /**
     * The flag is set before injecting, so a nested call during injection does not inject a second
     * time.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((AppInjector) k())
                    .inject((MilestonesApplication) c3.d_2.a(this));
        }
    }

    @Override
    public final Object k() {
        return getComponentManager().k();
    }

    @Override
    public void onCreate() {
        // Inject before the rest of onCreate() runs
        injectIfNecessary();
        super.onCreate();
    }
}

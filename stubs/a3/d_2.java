// Stand-in for dagger.hilt.android.internal.managers.ApplicationComponentManager (minified a3.d_2), a final class:
// this holds one and hands on k as generatedComponent.
package a3;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public final class d_2 {
    private final ApplicationComponentManager manager;

    public d_2(e_2 componentCreator) {
        this.manager = new ApplicationComponentManager(componentCreator);
    }

    public Object k() {
        return manager.generatedComponent();
    }
}

// Stand-in for dagger.hilt.android.ActivityRetainedLifecycle (minified U2.a_2). The runtime casts the lifecycle back
// to its own final RetainedLifecycleImpl, so this holds the runtime's lifecycle, hands it back through
// getLifecycle() and forwards the listener calls to it.
package U2;

import dagger.hilt.android.ActivityRetainedLifecycle;

public final class a_2 implements ActivityRetainedLifecycle {
    private final ActivityRetainedLifecycle lifecycle;

    public a_2(ActivityRetainedLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public ActivityRetainedLifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void addOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }
}

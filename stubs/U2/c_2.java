// Stand-in for dagger.hilt.android.ViewModelLifecycle (minified U2.c_2): holds the runtime's lifecycle of a view
// model and forwards the listener calls to it.
package U2;

import dagger.hilt.android.ViewModelLifecycle;

public final class c_2 implements ViewModelLifecycle {
    private final ViewModelLifecycle lifecycle;

    public c_2(ViewModelLifecycle lifecycle) {
        this.lifecycle = lifecycle;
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

// Stand-in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager (minified a3.b_2), a final
// class of the runtime (package-private: its entry points are reached through its public HiltWrapper_ interfaces);
// the project names only its entry points: b_3 (ActivityRetainedComponentBuilderEntryPoint,
// retainedComponentBuilder is d) and d_2 (ActivityRetainedLifecycleEntryPoint, getActivityRetainedLifecycle is b).
package a3;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class b_2 {
    private b_2() {
    }

    public interface b_3 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        Y2.b_2 d();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return d();
        }
    }

    public interface d_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        U2.a_2 b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return b().getLifecycle();
        }
    }
}

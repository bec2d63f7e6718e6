// Stand-in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
// (minified a3.c_2): a is provideActivityRetainedLifecycle.
package a3;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class c_2 {
    private c_2() {
    }

    public static U2.a_2 a() {
        return new U2.a_2(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle());
    }
}

// Stand-in for dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory (minified b3.b_2):
// a is provideContext(module).
package b3;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class b_2 {
    private b_2() {
    }

    public static Context a(a_2 module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module.getModule());
    }
}

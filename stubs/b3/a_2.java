// Stand-in for dagger.hilt.android.internal.modules.ApplicationContextModule (minified b3.a_2). The real module is
// final, so this holds one built from the application context.
package b3;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class a_2 {
    private final ApplicationContextModule module;

    public a_2(Context applicationContext) {
        this.module = new ApplicationContextModule(applicationContext);
    }

    public ApplicationContextModule getModule() {
        return module;
    }
}

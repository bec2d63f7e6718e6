// Stand-in for dagger.hilt.android.internal.managers.ServiceComponentManager (minified a3.h_2), a final class of the
// runtime; the project names only its ServiceComponentBuilderEntryPoint (a_2, whose serviceComponentBuilder is a).
package a3;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class h_2 {
    private h_2() {
    }

    public interface a_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        Y2.d_2 a();

        @Override
        default ServiceComponentBuilder serviceComponentBuilder() {
            return a();
        }
    }
}

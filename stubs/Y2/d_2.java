// Stand-in for dagger.hilt.android.internal.builders.ServiceComponentBuilder (minified Y2.d_2): b is service, a is build.
package Y2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface d_2 extends ServiceComponentBuilder {
    d_2 b(Service service);

    V2.d_2 a();

    @Override
    default ServiceComponentBuilder service(Service service) {
        return b(service);
    }

    @Override
    default ServiceComponent build() {
        return a();
    }
}

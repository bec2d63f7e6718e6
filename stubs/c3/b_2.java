// Stand-in for dagger.hilt.internal.GeneratedComponentManager (minified c3.b_2), whose generatedComponent is k.
package c3;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object k();

    @Override
    default Object generatedComponent() {
        return k();
    }
}

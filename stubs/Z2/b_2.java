// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
// (minified Z2.b_2): a is newInstance(keys, view-model component builder).
package Z2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings("unchecked")
    public static a_2.c_2 a(Set keySet, Y2.e_2 viewModelComponentBuilder) {
        return new a_2.c_2(DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                (Set<String>) keySet, viewModelComponentBuilder));
    }
}

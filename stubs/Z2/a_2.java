// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (minified Z2.a_2): a is
// getActivityFactory, b is getFragmentFactory; a_3 and b_2 are its ActivityEntryPoint and FragmentEntryPoint
// (getHiltInternalFactoryFactory is a); c_2 is its final InternalFactoryFactory, held here.
package Z2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static Y.N_2.c_2 a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return Y.N_2.c_2.a(DefaultViewModelFactories.getActivityFactory(activity, delegateFactory));
    }

    public static Y.N_2.c_2 b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return Y.N_2.c_2.a(DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory));
    }

    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
        c_2 a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a().getFactoryFactory();
        }
    }

    public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint {
        c_2 a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a().getFactoryFactory();
        }
    }

    public static final class c_2 {
        private final DefaultViewModelFactories.InternalFactoryFactory factoryFactory;

        c_2(DefaultViewModelFactories.InternalFactoryFactory factoryFactory) {
            this.factoryFactory = factoryFactory;
        }

        public DefaultViewModelFactories.InternalFactoryFactory getFactoryFactory() {
            return factoryFactory;
        }
    }
}

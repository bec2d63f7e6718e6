// Stand-in for androidx.lifecycle.ViewModelProvider (minified Y.N_2): get(Class) is b; N_2.c_2 is its Factory.
package Y;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public class N_2 extends ViewModelProvider {
    public N_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T b(Class<T> modelClass) {
        return get(modelClass);
    }

    /** Stand-in for ViewModelProvider.Factory. */
    public interface c_2 extends ViewModelProvider.Factory {
        /** The factory as this type: itself when it already is one, else one handing on to it. */
        static c_2 a(ViewModelProvider.Factory factory) {
            if (factory == null || factory instanceof c_2) {
                return (c_2) factory;
            }
            return new c_2() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return factory.create(modelClass);
                }

                @Override
                public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                    return factory.create(modelClass, extras);
                }
            };
        }
    }
}

// Stand-in for androidx.lifecycle.ViewModelLazy (minified Y.M_2): holds a real ViewModelLazy and hands it on as a
// D3.g_2, the kotlin.Lazy stand-in the project's lazy fields are typed with.
package Y;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class M_2<VM extends ViewModel> implements D3.g_2<VM> {
    private final ViewModelLazy<VM> lazy;

    @SuppressWarnings("unchecked")
    public M_2(KClass<?> viewModelClass, Q3.a_2 storeProducer, Q3.a_2 factoryProducer, Q3.a_2 extrasProducer) {
        lazy = new ViewModelLazy<>((KClass<VM>) viewModelClass, () -> (ViewModelStore) storeProducer.d(),
                () -> (ViewModelProvider.Factory) factoryProducer.d(), () -> (CreationExtras) extrasProducer.d());
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}

// Stand-in for androidx.lifecycle.ViewModelLazy (minified Y.M_2): holds a real ViewModelLazy and hands it on as a
// D3.g_2, the kotlin.Lazy stand-in the project's lazy fields are typed with.
package Y;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class M_2<VM extends ViewModel> implements Lazy<VM> {
    private final ViewModelLazy<VM> lazy;

    @SuppressWarnings("unchecked")
    public M_2(KClass<?> viewModelClass, Function0<Object> storeProducer, Function0<Object> factoryProducer, Function0<Object> extrasProducer) {
        lazy = new ViewModelLazy<>((KClass<VM>) viewModelClass, () -> (ViewModelStore) storeProducer.invoke(),
                () -> (ViewModelProvider.Factory) factoryProducer.invoke(), () -> (CreationExtras) extrasProducer.invoke());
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

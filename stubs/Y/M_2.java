// Stand-in for androidx.lifecycle.ViewModelLazy (minified Y.M_2): the view model from the store, factory and
// extras producers, made on first getValue and kept.
package Y;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class M_2<VM extends ViewModel> implements Lazy<VM> {
    private final ViewModelLazy<VM> lazy;

    @SuppressWarnings("unchecked")
    public M_2(KClass<?> viewModelClass, Function0<Object> storeProducer, Function0<Object> factoryProducer, Function0<Object> extrasProducer) {
        lazy = new ViewModelLazy<>((KClass<VM>) viewModelClass, () -> ((P_2) storeProducer.invoke()).getStore(),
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

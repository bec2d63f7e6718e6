// Stand-in for androidx.fragment.app.FragmentViewModelLazyKt (minified T.p_2), which is in fragment-ktx, not on the
// class path: b is createViewModelLazy, a reads the lazily resolved view-model store owner (the viewModels { }
// lambda's owner).
package T;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class p_2 {
    private p_2() {
    }

    /** the owner held by the lazy */
    public static ViewModelStoreOwner a(Lazy<?> owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }

    /** createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Lazy<?> b(Fragment fragment, KClass<?> viewModelClass, Function0<Object> storeProducer,
            Function0<Object> extrasProducer, Function0<Object> factoryProducer) {
        // Ignores the fragment, which the real createViewModelLazy uses for a default factory when
        // factoryProducer is null.
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}

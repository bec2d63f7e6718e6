// Stand-in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory (minified Z2.c_2); the project names only
// its ViewModelFactoriesEntryPoint (c_3: getHiltViewModelMap is b, getHiltViewModelAssistedMap is a).
package Z2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

public final class c_2 {
    private c_2() {
    }

    public interface c_3 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map b();

        Map a();

        @SuppressWarnings("unchecked")
        @Override
        default Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            return b();
        }

        @SuppressWarnings("unchecked")
        @Override
        default Map<String, Object> getHiltViewModelAssistedMap() {
            return a();
        }
    }
}

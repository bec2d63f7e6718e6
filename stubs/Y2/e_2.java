// Stand-in for dagger.hilt.android.internal.builders.ViewModelComponentBuilder (minified Y2.e_2): b is
// savedStateHandle, c is viewModelLifecycle, a is build.
package Y2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface e_2 extends ViewModelComponentBuilder {
    e_2 b(Y.B_2 handle);

    e_2 c(U2.c_2 viewModelLifecycle);

    V2.e_2 a();

    @Override
    default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return b(new Y.B_2(handle));
    }

    @Override
    default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return c(new U2.c_2(viewModelLifecycle));
    }

    @Override
    default ViewModelComponent build() {
        return a();
    }
}

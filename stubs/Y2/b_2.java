// Stand-in for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder (minified Y2.b_2): b is
// savedStateHandleHolder, a is build.
package Y2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public interface b_2 extends ActivityRetainedComponentBuilder {
    b_2 b(a3.g_2 savedStateHandleHolder);

    V2.b_2 a();

    @Override
    default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return b(new a3.g_2(holder));
    }

    @Override
    default ActivityRetainedComponent build() {
        return a();
    }
}

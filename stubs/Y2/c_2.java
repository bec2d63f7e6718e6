// Stand-in for dagger.hilt.android.internal.builders.FragmentComponentBuilder (minified Y2.c_2): b is fragment, a is build.
package Y2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c_2 extends FragmentComponentBuilder {
    c_2 b(Fragment fragment);

    V2.c_2 a();

    @Override
    default FragmentComponentBuilder fragment(Fragment fragment) {
        return b(fragment);
    }

    @Override
    default FragmentComponent build() {
        return a();
    }
}

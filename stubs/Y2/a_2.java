// Stand-in for dagger.hilt.android.internal.builders.ActivityComponentBuilder (minified Y2.a_2): b is activity, a is build.
package Y2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface a_2 extends ActivityComponentBuilder {
    a_2 b(Activity activity);

    V2.a_2 a();

    @Override
    default ActivityComponentBuilder activity(Activity activity) {
        return b(activity);
    }

    @Override
    default ActivityComponent build() {
        return a();
    }
}

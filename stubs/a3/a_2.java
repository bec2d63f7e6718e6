// Stand-in for dagger.hilt.android.internal.managers.ActivityComponentManager (minified a3.a_2): k is
// generatedComponent; a_3 is its ActivityComponentBuilderEntryPoint, whose activityComponentBuilder is a.
package a3;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object k() {
        return generatedComponent();
    }

    public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        Y2.a_2 a();

        @Override
        default ActivityComponentBuilder activityComponentBuilder() {
            return a();
        }
    }
}

// Stand-in for dagger.hilt.android.internal.managers.FragmentComponentManager (minified a3.f_2): k is
// generatedComponent, b and c are createContextWrapper(Context / LayoutInflater, Fragment), d is findActivity;
// a_2 is its FragmentComponentBuilderEntryPoint, whose fragmentComponentBuilder is e.
package a3;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object k() {
        return generatedComponent();
    }

    public static ContextWrapper b(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    public static ContextWrapper c(LayoutInflater baseInflater, Fragment fragment) {
        return createContextWrapper(baseInflater, fragment);
    }

    public static Context d(Context context) {
        return findActivity(context);
    }

    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        Y2.c_2 e();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return e();
        }
    }
}

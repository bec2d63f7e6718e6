// Stand-in for androidx.core.app.ActivityOptionsCompat (minified c_2): a is makeSceneTransitionAnimation, b toBundle.
package androidx.core.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

public final class c_2 {
    private final ActivityOptionsCompat options;

    private c_2(ActivityOptionsCompat options) {
        this.options = options;
    }

    @SuppressWarnings("unchecked")
    public static c_2 a(Activity activity, D.d_2... sharedElements) {
        return new c_2(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, (Pair<View, String>[]) sharedElements));
    }

    public Bundle b() {
        return options.toBundle();
    }
}

// Stand-in for dagger.hilt.android.internal.managers.SavedStateHandleHolder (minified a3.g_2), a final class of the
// runtime: this holds the one the runtime hands to the retained-component builder.
package a3;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class g_2 {
    private final SavedStateHandleHolder holder;

    public g_2(SavedStateHandleHolder holder) {
        this.holder = holder;
    }
}

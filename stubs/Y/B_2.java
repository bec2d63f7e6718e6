// Stand-in for androidx.lifecycle.SavedStateHandle (minified Y.B_2), a final class: this holds the handle the Hilt
// runtime hands to the view-model component builder.
package Y;

import androidx.lifecycle.SavedStateHandle;

public final class B_2 {
    private final SavedStateHandle handle;

    public B_2(SavedStateHandle handle) {
        this.handle = handle;
    }
}

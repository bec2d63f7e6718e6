// Stand-in for androidx.lifecycle.ViewModelStore (minified Y.P_2). ViewModelStore's members are final, so this
// holds the owner's real store and hands it on through getStore().
package Y;

import androidx.lifecycle.ViewModelStore;

public final class P_2 {
    private final ViewModelStore store;

    public P_2(ViewModelStore store) {
        this.store = store;
    }

    public ViewModelStore getStore() {
        return store;
    }
}

// Stand-in for androidx.lifecycle.ViewModelStoreOwner (minified Y.Q_2), whose getViewModelStore is C.
package Y;

import androidx.lifecycle.ViewModelStoreOwner;

public interface Q_2 extends ViewModelStoreOwner {
    P_2 C();
}

// Stand-in for androidx.activity.ComponentActivity (minified h_2). The project's activities are AppCompatActivity
// stand-ins (androidx.appcompat.app.c_2, which implements this), so this is the interface of the view-model interfaces
// it implements.
package androidx.activity;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public interface h_2 extends ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
}

// Stand-in for androidx.lifecycle.ViewModel (minified Y.L_2): f is onCleared, bridged both ways.
package Y;

import androidx.lifecycle.ViewModel;

public abstract class L_2 extends ViewModel {
    @Override
    protected final void onCleared() {
        f();
    }

    protected void f() {
        super.onCleared();
    }
}

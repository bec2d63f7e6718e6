// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (minified Y.i_2): t is
// getDefaultViewModelProviderFactory, u is getDefaultViewModelCreationExtras.
package Y;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public interface i_2 extends HasDefaultViewModelProviderFactory {
    N_2.c_2 t();

    a0.a_2 u();
}

// Stand-in for androidx.fragment.app.Fragment (minified o_2), kept for the members that name the lifecycle
// stand-ins (Y.N_2.c_2, a0.a_2, Y.P_2, Y.n_2): t = getDefaultViewModelProviderFactory (bridged both ways),
// u = getDefaultViewModelCreationExtras, C = getViewModelStore, e0 = getViewLifecycleOwner.
package androidx.fragment.app;

import androidx.lifecycle.ViewModelProvider;

public class o_2 extends Fragment implements Y.Q_2, Y.i_2 {

    public o_2() {
        super();
    }

    public o_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return t();
    }

    @Override
    public Y.N_2.c_2 t() {
        return Y.N_2.c_2.a(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public a0.a_2 u() {
        return a0.a_2.of(getDefaultViewModelCreationExtras());
    }

    @Override
    public Y.P_2 C() {
        return new Y.P_2(getViewModelStore());
    }

    public Y.n_2 e0() {
        return Y.n_2.a(getViewLifecycleOwner());
    }
}

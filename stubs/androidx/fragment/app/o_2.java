// Stand-in for androidx.fragment.app.Fragment (minified o_2). The minified callbacks the project overrides are
// bridged both ways: the real callback calls the minified one, whose own body calls Fragment's real one.
// v = getContext, v0 = onAttach(Context), u0 = onAttach(Activity), H0 = onGetLayoutInflater, O0 = onPause,
// T0 = onResume, t = getDefaultViewModelProviderFactory, u = getDefaultViewModelCreationExtras,
// C = getViewModelStore, e0 = getViewLifecycleOwner, r = getArguments, I1 = setArguments.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public class o_2 extends Fragment implements Y.Q_2, Y.i_2 {

    public o_2() {
        super();
    }

    public o_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        return v();
    }

    public Context v() {
        return super.getContext();
    }

    @Override
    public void onAttach(Context context) {
        v0(context);
    }

    public void v0(Context context) {
        super.onAttach(context);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        u0(activity);
    }

    @SuppressWarnings("deprecation")
    public void u0(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return H0(savedInstanceState);
    }

    public LayoutInflater H0(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onPause() {
        O0();
    }

    public void O0() {
        super.onPause();
    }

    @Override
    public void onResume() {
        T0();
    }

    public void T0() {
        super.onResume();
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

    public final Bundle r() {
        return getArguments();
    }

    public void I1(Bundle args) {
        setArguments(args);
    }
}

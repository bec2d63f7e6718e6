// Stand-in for androidx.fragment.app.Fragment (minified o_2). The minified callbacks the project overrides are
// bridged both ways: the real callback calls the minified one, whose own body calls Fragment's real one.
// v = getContext, v0 = onAttach(Context), u0 = onAttach(Activity), H0 = onGetLayoutInflater, O0 = onPause,
// T0 = onResume, e0 = getViewLifecycleOwner, r = getArguments, I1 = setArguments.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

public class o_2 extends Fragment {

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

    public LifecycleOwner e0() {
        return getViewLifecycleOwner();
    }

    public final Bundle r() {
        return getArguments();
    }

    public void I1(Bundle args) {
        setArguments(args);
    }
}

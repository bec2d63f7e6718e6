// Stand-in for androidx.appcompat.app.AppCompatActivity (minified c_2), with ComponentActivity's minified members
// (androidx.activity.h_2). t is bridged both ways: getDefaultViewModelProviderFactory calls t, whose own body
// calls AppCompatActivity's getDefaultViewModelProviderFactory.
package androidx.appcompat.app;

import androidx.lifecycle.ViewModelProvider;

public class c_2 extends AppCompatActivity implements androidx.activity.h_2 {

    public c_2() {
        super();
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
}

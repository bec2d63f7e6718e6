// Stand-in for androidx.appcompat.app.AppCompatActivity (minified c_2), with ComponentActivity's minified members
// (androidx.activity.h_2).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class c_2 extends AppCompatActivity implements androidx.activity.h_2 {

    public c_2() {
        super();
    }

    @Override
    public void P(c.b_2 listener) {
        addOnContextAvailableListener(listener);
    }

    /** getSupportFragmentManager. */
    public androidx.fragment.app.FragmentManager e0() {
        return getSupportFragmentManager();
    }

    /** setSupportActionBar. */
    public void z0(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}

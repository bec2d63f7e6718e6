// Stand-in for androidx.activity.ComponentActivity (minified h_2). The project's activities are AppCompatActivity
// stand-ins (androidx.appcompat.app.c_2, which implements this), so this is the interface of its minified members
// that name the lifecycle stand-ins: t = getDefaultViewModelProviderFactory, u = getDefaultViewModelCreationExtras,
// C = getViewModelStore.
package androidx.activity;

public interface h_2 extends Y.Q_2, Y.i_2 {
}

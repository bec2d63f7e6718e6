// Stand-in for dagger.hilt.android.components.ServiceComponent (minified V2.d_2).
package V2;

public interface d_2 extends dagger.hilt.android.components.ServiceComponent {
}

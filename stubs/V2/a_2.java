// Stand-in for dagger.hilt.android.components.ActivityComponent (minified V2.a_2).
package V2;

public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}

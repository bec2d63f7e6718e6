// Stand-in for dagger.hilt.android.components.ActivityRetainedComponent (minified V2.b_2).
package V2;

public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}

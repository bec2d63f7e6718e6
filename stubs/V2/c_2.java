// Stand-in for dagger.hilt.android.components.FragmentComponent (minified V2.c_2).
package V2;

public interface c_2 extends dagger.hilt.android.components.FragmentComponent {
}

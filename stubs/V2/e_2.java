// Stand-in for dagger.hilt.android.components.ViewModelComponent (minified V2.e_2).
package V2;

public interface e_2 extends dagger.hilt.android.components.ViewModelComponent {
}

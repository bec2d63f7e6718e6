// Stand-in for dagger.hilt.android.internal.managers.ComponentSupplier (minified a3.e_2).
package a3;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public interface e_2 extends ComponentSupplier {
}

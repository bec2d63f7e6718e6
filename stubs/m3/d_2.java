// Stand-in for io.reactivex.functions.Consumer (minified m3.d_2).
package m3;

import io.reactivex.functions.Consumer;

public interface d_2<T> extends Consumer<T> {
}

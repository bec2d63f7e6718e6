// Stand-in for io.reactivex.functions.Function (minified m3.e_2).
package m3;

import io.reactivex.functions.Function;

public interface e_2<T, R> extends Function<T, R> {
}

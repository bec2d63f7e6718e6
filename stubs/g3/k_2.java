// Stand-in for io.reactivex.Single (minified g3.k_2): a Single over a real one.
package g3;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class k_2<T> extends Single<T> {
    private final Single<T> source;

    public k_2(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}

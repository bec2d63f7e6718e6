// Stand-in for io.reactivex.observables.ConnectableObservable (minified x3.a_2): wraps a real one.
package x3;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

public class a_2<T> extends ConnectableObservable<T> {
    private final ConnectableObservable<T> source;

    public a_2(ConnectableObservable<T> source) {
        this.source = source;
    }

    @Override
    public void connect(Consumer<? super Disposable> connection) {
        source.connect(connection);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** refCount */
    public g3.e_2<T> G() {
        return new g3.e_2<>(source.refCount());
    }
}

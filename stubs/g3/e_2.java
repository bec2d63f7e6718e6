// Stand-in for io.reactivex.Observable (minified g3.e_2): an Observable over a real one, whose
// operators hand on to it. G and H are SqlBrite's mapToList and mapToOne on a query observable.
package g3;

import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import java.util.List;

public class e_2<T> extends Observable<T> {
    private final Observable<T> source;

    public e_2(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    public <R> e_2<List<R>> G(m3.e_2 mapper) {
        return new e_2<>(((Observable<SqlBrite.Query>) source).lift(SqlBrite.Query.mapToList(mapper)));
    }

    @SuppressWarnings("unchecked")
    public <R> e_2<R> H(m3.e_2 mapper) {
        return new e_2<>(((Observable<SqlBrite.Query>) source).lift(SqlBrite.Query.mapToOne(mapper)));
    }

    /** subscribeOn */
    public e_2<T> D(Scheduler scheduler) {
        return new e_2<>(source.subscribeOn(scheduler));
    }

    /** singleOrError */
    public k_2<T> c() {
        return new k_2<>(source.singleOrError());
    }

    /** take(1) */
    public e_2<T> q() {
        return new e_2<>(source.take(1));
    }

    /** observeOn */
    public e_2<T> v(Scheduler scheduler) {
        return new e_2<>(source.observeOn(scheduler));
    }

    /** publish */
    public x3.a_2<T> x() {
        return new x3.a_2<>(source.publish());
    }

    /** map */
    public <R> e_2<R> u(m3.e_2<? super T, ? extends R> mapper) {
        return new e_2<>(source.map(mapper));
    }

    /** subscribe(onNext, onError) */
    public io.reactivex.disposables.Disposable z(m3.d_2<? super T> onNext, m3.d_2<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }

    /** subscribe(onNext, onError, onComplete) */
    public io.reactivex.disposables.Disposable A(m3.d_2<? super T> onNext, m3.d_2<? super Throwable> onError,
            io.reactivex.functions.Action onComplete) {
        return source.subscribe(onNext, onError, onComplete);
    }

    /** doOnNext */
    public e_2<T> l(m3.d_2<? super T> onNext) {
        return new e_2<>(source.doOnNext(onNext));
    }

    /** distinctUntilChanged */
    public e_2<T> h() {
        return new e_2<>(source.distinctUntilChanged());
    }

    /** filter */
    public e_2<T> p(io.reactivex.functions.Predicate<? super T> predicate) {
        return new e_2<>(source.filter(predicate));
    }
}

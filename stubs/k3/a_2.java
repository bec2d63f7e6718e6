// Stand-in for io.reactivex.disposables.CompositeDisposable (minified k3.a_2): hands on to a real one.
package k3;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 implements Disposable {
    private final CompositeDisposable composite = new CompositeDisposable();

    /** add */
    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    /** clear: ends the subscriptions held so far and keeps taking new ones (the screens call it in
     *  onPause and add again in onResume) */
    public void d() {
        composite.clear();
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}

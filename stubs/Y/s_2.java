// Stand-in for androidx.lifecycle.LiveData (minified Y.s_2): f is observe, e is getValue.
package Y;

import androidx.lifecycle.LiveData;

public abstract class s_2<T> extends LiveData<T> {
    protected s_2(T value) {
        super(value);
    }

    /** observe */
    @SuppressWarnings("unchecked")
    public void f(n_2 owner, v_2 observer) {
        observe(owner, (androidx.lifecycle.Observer<? super T>) (androidx.lifecycle.Observer<?>) observer);
    }

    /** getValue */
    public T e() {
        return getValue();
    }
}

// Stand-in for androidx.lifecycle.MutableLiveData (minified Y.u_2): l is setValue.
package Y;

public class u_2<T> extends s_2<T> {
    public u_2(T value) {
        super(value);
    }

    /** setValue */
    public void l(T value) {
        setValue(value);
    }
}

// Stand-in for androidx.lifecycle.Observer (minified Y.v_2), whose onChanged is b.
package Y;

import androidx.lifecycle.Observer;

public interface v_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}

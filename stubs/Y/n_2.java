// Stand-in for androidx.lifecycle.LifecycleOwner (minified Y.n_2).
package Y;

import androidx.lifecycle.LifecycleOwner;

public interface n_2 extends LifecycleOwner {
    /** The owner as this type: itself when it already is one, else one handing on its lifecycle. */
    static n_2 a(LifecycleOwner owner) {
        if (owner == null || owner instanceof n_2) {
            return (n_2) owner;
        }
        return owner::getLifecycle;
    }
}

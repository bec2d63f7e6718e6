// Stand-in for androidx.fragment.app.Fragment (minified o_2): e0 = getViewLifecycleOwner.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;

public class o_2 extends Fragment {

    public o_2() {
        super();
    }

    public o_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    public LifecycleOwner e0() {
        return getViewLifecycleOwner();
    }
}

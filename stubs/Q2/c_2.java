// Stand-in for RxBinding's RxCompoundButton (minified Q2.c_2): hands on to com.jakewharton.rxbinding2.widget.RxCompoundButton.
package Q2;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

public final class c_2 {
    private c_2() {
    }

    /** checkedChanges */
    public static g3.e_2<Boolean> a(CompoundButton view) {
        return new g3.e_2<>(RxCompoundButton.checkedChanges(view));
    }
}

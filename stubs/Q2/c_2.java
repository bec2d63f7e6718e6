// Stand-in for RxBinding's RxCompoundButton (minified Q2.c_2): hands on to com.jakewharton.rxbinding2.widget.RxCompoundButton.
package Q2;

import android.widget.CompoundButton;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

public final class c_2 {
    private c_2() {
    }

    /** checkedChanges */
    public static io.reactivex.Observable<Boolean> a(CompoundButton view) {
        return RxCompoundButton.checkedChanges(view);
    }
}

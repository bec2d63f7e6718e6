// Stand-in for RxBinding's RxTextView (minified Q2.d_2): hands on to com.jakewharton.rxbinding2.widget.RxTextView.
package Q2;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

public final class d_2 {
    private d_2() {
    }

    /** textChangeEvents */
    public static io.reactivex.Observable<e_2> a(TextView view) {
        return RxTextView.textChangeEvents(view).map(e_2::new);
    }
}

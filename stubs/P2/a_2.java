// Stand-in for RxBinding's RxView (minified P2.a_2): hands on to com.jakewharton.rxbinding2.view.RxView.
package P2;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

public final class a_2 {
    private a_2() {
    }

    /** clicks */
    public static io.reactivex.Observable<Object> a(View view) {
        return RxView.clicks(view);
    }
}

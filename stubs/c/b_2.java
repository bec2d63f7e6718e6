// Stand-in for androidx.activity.contextaware.OnContextAvailableListener (minified c.b_2), whose callback is a.
package c;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}

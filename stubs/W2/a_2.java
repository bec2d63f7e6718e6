// Stand-in for dagger.hilt.android.flags.FragmentGetContextFix (minified W2.a_2): a is
// isFragmentGetContextFixDisabled; a_3 is its FragmentGetContextFixEntryPoint, whose
// getDisableFragmentGetContextFix is b.
package W2;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Set;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public interface a_3 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        Set b();

        @SuppressWarnings("unchecked")
        @Override
        default Set<Boolean> getDisableFragmentGetContextFix() {
            return b();
        }
    }
}

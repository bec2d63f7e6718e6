// Stand-in for kotlin.LazyThreadSafetyMode (minified D3.k_2): its NONE.
package D3;

import kotlin.LazyThreadSafetyMode;

public final class k_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private k_2() {
    }
}

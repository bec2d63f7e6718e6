// Stand-in for kotlin.ranges.RangesKt (minified W3.g_2): hands on to its coerce functions.
package W3;

import kotlin.ranges.RangesKt;

public final class g_2 {
    private g_2() {
    }

    /** coerceAtLeast */
    public static long b(long value, long minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }
}

// Stand-in for kotlin.text.StringsKt (minified Z3.g_2): endsWith with Kotlin's default-argument mask.
package Z3;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** endsWith$default: bit 2 of the mask leaves ignoreCase at its default, false. */
    public static boolean j(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }
}

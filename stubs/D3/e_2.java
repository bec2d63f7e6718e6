// Stand-in for kotlin.KotlinVersion (minified D3.e_2): r is its CURRENT.
package D3;

import kotlin.KotlinVersion;

public final class e_2 {
    public static final KotlinVersion r = KotlinVersion.CURRENT;

    private e_2() {
    }
}

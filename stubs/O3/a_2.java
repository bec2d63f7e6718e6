// Stand-in for kotlin.io.CloseableKt (minified O3.a_2): closes, keeping the failure that ended the use.
package O3;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class a_2 {
    private a_2() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}

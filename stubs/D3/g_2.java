// Stand-in for kotlin.Lazy (minified D3.g_2).
package D3;

import kotlin.Lazy;

public interface g_2<T> extends Lazy<T> {
}

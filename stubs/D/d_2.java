// Stand-in for androidx.core.util.Pair (minified D.d_2).
package D;

import androidx.core.util.Pair;

public class d_2<F, S> extends Pair<F, S> {
    public d_2(F first, S second) {
        super(first, second);
    }
}

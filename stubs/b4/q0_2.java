// Stand-in for kotlinx.coroutines.Job (minified b4.q0_2): c is its Key.
package b4;

import kotlinx.coroutines.Job;

public final class q0_2 {
    public static final Job.Key c = Job.Key;

    private q0_2() {
    }
}

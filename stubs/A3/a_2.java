// Stand-in for io.reactivex.schedulers.Schedulers (minified A3.a_2).
package A3;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}

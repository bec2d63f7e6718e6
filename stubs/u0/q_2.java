// Stand-in for androidx.work.OneTimeWorkRequest (minified u0.q_2), with its Builder as q_2.a_2.
package u0;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

public final class q_2 extends A_2 {
    private q_2(OneTimeWorkRequest request) {
        super(request);
    }

    /** OneTimeWorkRequest.Builder */
    public static final class a_2 {
        private final OneTimeWorkRequest.Builder builder;

        public a_2(Class<? extends ListenableWorker> workerClass) {
            builder = new OneTimeWorkRequest.Builder(workerClass);
        }

        /** setInputData */
        public a_2 k(Data data) {
            builder.setInputData(data);
            return this;
        }

        /** setInitialDelay */
        public a_2 j(long duration, TimeUnit unit) {
            builder.setInitialDelay(duration, unit);
            return this;
        }

        /** addTag */
        public a_2 a(String tag) {
            builder.addTag(tag);
            return this;
        }

        /** build */
        public q_2 b() {
            return new q_2(builder.build());
        }
    }
}

// Stand-in for androidx.work.WorkManager (minified u0.z_2): each call hands on to the real WorkManager.
package u0;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkManager;

public final class z_2 {
    private final WorkManager workManager;

    private z_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static z_2 e(Context context) {
        return new z_2(WorkManager.getInstance(context));
    }

    /** cancelAllWork */
    public Operation a() {
        return workManager.cancelAllWork();
    }

    /** cancelWorkById */
    public Operation b(java.util.UUID id) {
        return workManager.cancelWorkById(id);
    }

    /** enqueue */
    public Operation d(A_2 request) {
        return workManager.enqueue(request.request());
    }
}

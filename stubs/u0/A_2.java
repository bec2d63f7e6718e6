// Stand-in for androidx.work.WorkRequest (minified u0.A_2): holds the real request.
package u0;

import androidx.work.WorkRequest;

import java.util.UUID;

public class A_2 {
    private final WorkRequest request;

    protected A_2(WorkRequest request) {
        this.request = request;
    }

    /** the real request, for WorkManager */
    public final WorkRequest request() {
        return request;
    }

    /** getId */
    public final UUID a() {
        return request.getId();
    }
}

// Stand-in for androidx.hilt.work.WorkerAssistedFactory (minified V.b_2): a is create(context, parameters).
package V;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface b_2 {
    ListenableWorker a(Context appContext, WorkerParameters parameters);
}

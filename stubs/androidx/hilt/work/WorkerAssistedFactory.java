// Replacement for androidx.hilt.work.WorkerAssistedFactory, under its real name (minified V.b_2): create(context,
// parameters) builds the worker.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters parameters);
}

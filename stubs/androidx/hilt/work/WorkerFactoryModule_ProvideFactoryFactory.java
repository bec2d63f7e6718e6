// Replacement for androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory, under its real name (minified V.d_2):
// provideFactory(map of worker class names to their assisted-factory providers).
package androidx.hilt.work;

import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerFactoryModule_ProvideFactoryFactory {
    private WorkerFactoryModule_ProvideFactoryFactory() {
    }

    @SuppressWarnings("unchecked")
    public static HiltWorkerFactory provideFactory(Map workerFactories) {
        return new HiltWorkerFactory((Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>) workerFactories);
    }
}

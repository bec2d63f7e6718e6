// Stand-in for androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory (minified V.d_2): a is
// provideFactory(map of worker class names to their assisted-factory providers).
package V;

import java.util.Map;

import javax.inject.Provider;

public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static a_2 a(Map workerFactories) {
        return new a_2((Map<String, Provider<b_2>>) workerFactories);
    }
}

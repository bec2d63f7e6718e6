package app.modules;

import dagger.internal.Preconditions;

/**
 * Factory for JobModule's SqlBrite wrapper factory.
 */
public final class JobDependenciesFactory {
    private JobDependenciesFactory() {
    }

    public static S2.e_2 provide(JobModule module) {
        return Preconditions.checkNotNull(module.provideSqlBrite());
    }
}

/*
 * Calls provideSqlBrite on the given module; a null result fails checkNotNull with a
 * NullPointerException instead of being passed on.
 */
package app.modules;

import com.squareup.sqlbrite2.SqlBrite;
import dagger.internal.Preconditions;

/**
 * Factory for JobModule's SqlBrite wrapper factory.
 */
public final class JobDependenciesFactory {
    private JobDependenciesFactory() {
    }

    public static SqlBrite provide(JobModule module) {
        return Preconditions.checkNotNull(module.provideSqlBrite());
    }
}

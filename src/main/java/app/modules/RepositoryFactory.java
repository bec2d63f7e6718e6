/*
 * Hands database to provideRepository; a null repository throws NullPointerException from
 * checkNotNull, so the result is never null.
 */
package app.modules;

import app.storage.ProjectTaskRepository;

import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.Preconditions;

/**
 * Factory for SchedulerModule's repository over the reactive database.
 */
public final class RepositoryFactory {
    private RepositoryFactory() {
    }

    public static ProjectTaskRepository provide(SchedulerModule module, BriteDatabase database) {
        return Preconditions.checkNotNull(module.provideRepository(database));
    }
}

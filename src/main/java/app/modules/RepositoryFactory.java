package app.modules;

import app.storage.ProjectTaskRepository;

import dagger.internal.Preconditions;

/**
 * Factory for SchedulerModule's repository over the reactive database.
 */
public final class RepositoryFactory {
    private RepositoryFactory() {
    }

    public static ProjectTaskRepository provide(SchedulerModule module, S2.a_2 database) {
        return Preconditions.checkNotNull(module.provideRepository(database));
    }
}

package app.modules;

import app.storage.ProjectTaskRepository;

/**
 * Factory for SchedulerModule's repository over the reactive database.
 */
public final class RepositoryFactory {
    private RepositoryFactory() {
    }

    public static ProjectTaskRepository provide(SchedulerModule module, S2.a_2 database) {
        return d3.b_2.b(module.provideRepository(database));
    }
}

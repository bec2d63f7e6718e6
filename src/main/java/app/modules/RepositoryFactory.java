package app.modules;

import app.storage.ProjectTaskRepository;

import com.squareup.sqlbrite2.BriteDatabase;

/**
 * Factory for SchedulerModule's repository over the reactive database.
 */
public final class RepositoryFactory {
    private RepositoryFactory() {
    }

    public static ProjectTaskRepository provide(SchedulerModule module, BriteDatabase database) {
        return d3.b_2.b(module.provideRepository(database));
    }
}

package app.modules;

import com.squareup.sqlbrite2.SqlBrite;

/**
 * Factory for JobModule's SqlBrite wrapper factory.
 */
public final class JobDependenciesFactory {
    private JobDependenciesFactory() {
    }

    public static SqlBrite provide(JobModule module) {
        return d3.b_2.b(module.provideSqlBrite());
    }
}

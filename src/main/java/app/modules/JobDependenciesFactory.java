package app.modules;

/**
 * Factory for JobModule's SqlBrite wrapper factory.
 */
public final class JobDependenciesFactory {
    private JobDependenciesFactory() {
    }

    public static S2.e_2 provide(JobModule module) {
        return d3.b_2.b(module.provideSqlBrite());
    }
}

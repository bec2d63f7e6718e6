package app.modules;

import java.time.Clock;

/**
 * Factory for SchedulerModule's clock.
 */
public final class PrimarySchedulerFactory {
    private PrimarySchedulerFactory() {
    }

    public static Clock provide(SchedulerModule module) {
        return d3.b_2.b(module.provideClock());
    }
}

/*
 * Returns SchedulerModule's clock; a null result throws NullPointerException from checkNotNull.
 */
package app.modules;

import java.time.Clock;

import dagger.internal.Preconditions;

/**
 * Factory for SchedulerModule's clock.
 */
public final class PrimarySchedulerFactory {
    private PrimarySchedulerFactory() {
    }

    public static Clock provide(SchedulerModule module) {
        return Preconditions.checkNotNull(module.provideClock());
    }
}

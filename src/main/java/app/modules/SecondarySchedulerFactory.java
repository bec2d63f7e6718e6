/*
 * Returns SchedulerModule's calendar; checkNotNull throws NullPointerException on null, so callers
 * always receive a calendar.
 */
package app.modules;

import java.util.Calendar;

import dagger.internal.Preconditions;

/**
 * Factory for SchedulerModule's calendar.
 */
public final class SecondarySchedulerFactory {
    private SecondarySchedulerFactory() {
    }

    public static Calendar provide(SchedulerModule module) {
        return Preconditions.checkNotNull(module.provideCalendar());
    }
}

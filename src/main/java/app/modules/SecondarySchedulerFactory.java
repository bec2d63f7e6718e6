package app.modules;

import java.util.Calendar;

/**
 * Factory for SchedulerModule's calendar.
 */
public final class SecondarySchedulerFactory {
    private SecondarySchedulerFactory() {
    }

    public static Calendar provide(SchedulerModule module) {
        return d3.b_2.b(module.provideCalendar());
    }
}

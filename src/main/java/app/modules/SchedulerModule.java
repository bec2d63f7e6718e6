/*
 * Each provider builds a new object on every call; nothing is cached here.
 */
package app.modules;

import app.storage.ProjectTaskRepository;
import app.storage.SqlProjectTaskRepository;

import com.squareup.sqlbrite2.BriteDatabase;

import java.time.Clock;

import java.util.Calendar;

/**
 * Provides the repository over the reactive database, and the clock and calendar that
 * AddProjectViewModel reads the current time and builds dates with.
 */
public final class SchedulerModule {

    public ProjectTaskRepository provideRepository(BriteDatabase database) {
        return new SqlProjectTaskRepository(database);
    }

    public Clock provideClock() {
        // The clock reads system time in the default zone as it was when the clock was made.
        return Clock.systemDefaultZone();
    }

    public Calendar provideCalendar() {
        // The calendar is mutable and is set to the moment of the call.
        return Calendar.getInstance();
    }
}

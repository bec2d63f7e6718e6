/*
 * Keeps the date and time being edited on the add-project screen in a shared Calendar and forwards
 * project reads and writes to ProjectTaskRepository. Clock supplies the current time for clamping
 * and due-date arithmetic, while UUID conversions and day counts are delegated to UuidUtils.
 */
package com.valbedor.milestones.addproject;

import app.storage.Project;
import app.storage.ProjectTaskRepository;

import app.ui3.UuidUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import androidx.lifecycle.ViewModel;

import java.time.Clock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.observables.ConnectableObservable;

public final class AddProjectViewModel extends ViewModel {

    private final ProjectTaskRepository repository;
    private final Clock clock;
    private final Calendar calendar;

    private UuidUtils uuidConverter = new UuidUtils();

    public AddProjectViewModel(ProjectTaskRepository repo, Clock clock, Calendar calendar) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        this.repository = repo;
        this.clock = clock;
        this.calendar = calendar;
    }

    public final long millisFromNow(long from) {
        // Returns the later of from and the clock's current time; e.g. from 1000 with the clock at
        // 5000 gives 5000.
        return RangesKt.coerceAtLeast(from, clock.millis());
    }

    public final long addDays(int days, long currentDueDate) {
        // A future due date with days 0 is returned unchanged; every other case, a past date
        // included, adds daysForPeriod(days) whole days of 86,400,000 ms each.
        if (currentDueDate > clock.millis()) {
            if (days == 0) {
                return currentDueDate;
            } else {
                currentDueDate = currentDueDate + TimeUnit.DAYS.toMillis(uuidConverter.daysForPeriod(days));
            }
        } else {
            currentDueDate = currentDueDate + TimeUnit.DAYS.toMillis(uuidConverter.daysForPeriod(days));
        }
        return currentDueDate;
    }

    public final UUID uuidFromBytes(byte[] uuidByteArray) {
        Intrinsics.checkNotNullParameter(uuidByteArray, "uuidByteArray");
        return uuidConverter.fromBytes(uuidByteArray);
    }

    public final byte[] uuidToBytes(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        return uuidConverter.toBytes(uuid);
    }

    public final String formatDate(long millis) {
        // A new SimpleDateFormat per call keeps no formatter state between calls; the pattern
        // gives the day and short month name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
        return sdf.format(millis);
    }

    public final String formatDateTime(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        return sdf.format(millis);
    }

    public final ConnectableObservable<Project> loadProjectData(long projectId) {
        // Returns the repository's ConnectableObservable as is; it emits nothing until the caller
        // connects it.
        return repository.getProject(projectId);
    }

    public final long getCalendarMillis() {
        return calendar.getTimeInMillis();
    }

    public final long getProjectMillis(Project project) {
        Intrinsics.checkNotNullParameter(project, "project");
        return repository.insertProject(project);
    }

    public final void setCalendarDate(int year, int month, int dayOfMonth) {
        // The field numbers are the java.util.Calendar constants for year, month and day of month;
        // hour of day and minute are set back to their current values, so the time of day stays as
        // it was.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        calendar.set(11, calendar.get(11));
        calendar.set(12, calendar.get(12));
    }

    public final void setCalendarTime(int hourOfDay, int minute) {
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
    }

    public final void setCalendarMillis(long millis) {
        calendar.setTimeInMillis(millis);
    }

    public final int countMilestones(Project project) {
        Intrinsics.checkNotNullParameter(project, "project");
        return repository.updateProject(project);
    }
}

/*
 * Runs the two reminder workers end to end against a real project and task store, with WorkManager
 * on synchronous executors. Each test stores a project whose row holds the UUID of its job, then
 * enqueues that job and polls until it finishes. When a worker notifies, it starts
 * ReminderAlarmService instead of posting directly. showNotification replays that start intent on
 * one long-lived service controller and waits for the notification, which is keyed by project id.
 * The field id always holds the most recently stored project, which storeTask and the assertions
 * read, so a project must be stored before its tasks.
 */
package com.valbedor.milestones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.modules.JobModule;
import app.storage.Project;
import app.storage.ProjectTaskRepository;
import app.storage.SqlProjectTaskRepository;
import app.storage.Task;
import app.ui3.UuidUtils;

import com.valbedor.milestones.reminders.ExactJob;
import com.valbedor.milestones.reminders.PeriodicJob;
import com.valbedor.milestones.reminders.ReminderAlarmService;
import com.valbedor.milestones.tasks.TasksActivity;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The reminder workers, built by WorkManager through the app's worker factory, and the notification service. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private MilestonesApplication app;
    private WorkManager workManager;
    private ProjectTaskRepository repo;
    private NotificationManager notifications;
    /**
     * Set by storeProject and storeProjectWithJob; storeTask files each new task under whichever
     * project was stored last.
     */
    private long id;
    /**
     * Built on the first showNotification call and reused afterwards, so later intents reach the
     * same running service as they would on a device.
     */
    private ServiceController<ReminderAlarmService> service;
    /**
     * Incremented before each startCommand, so every start of the shared service gets a fresh
     * start id (1, 2, ...).
     */
    private int startId;

    @Before
    public void setUp() {
        app = (MilestonesApplication) RuntimeEnvironment.getApplication();
        // The test WorkManager reuses the app's worker factory so the real workers get their
        // dependencies, and synchronous executors run each job inside enqueue.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build());
        workManager = WorkManager.getInstance(app);
        JobModule module = new JobModule();
        // The repository is built over the database that JobModule provides, the same one the
        // workers read, so rows stored here are the rows the jobs see.
        repo = new SqlProjectTaskRepository(module.provideBriteDatabase(module.provideSqlBrite(), app));
        notifications = app.getSystemService(NotificationManager.class);
    }

    @Test
    public void exactJobNotifiesOnceAboutTheNextTaskAndEachNotificationOpensItsOwnProject() throws Exception {
        // Without this permission the workers cancel themselves instead of notifying; the two
        // tests further down cover that path.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The due date is now and the reminder is Long.MAX_VALUE with interval 0, so only the
        // due-date job applies.
        OneTimeWorkRequest job = storeProjectWithJob(ExactJob.class, System.currentTimeMillis(), Long.MAX_VALUE, 0);
        // The first task is already complete, so the text must name the second one, "Buy seeds",
        // as the next task.
        storeTask("Dig the beds", true);
        storeTask("Buy seeds", false);
        long first = id;

        assertEquals(WorkInfo.State.SUCCEEDED, run(job).getState());
        Notification notification = showNotification(first);
        // One run starts the service exactly once; a second queued start would show up here.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("my_group_01", notification.getChannelId());
        assertEquals("Due date for: Garden - Grow tomatoes", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Next task: Buy seeds", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // This stores a second project and moves id to it, while first keeps the earlier project.
        job = storeProjectWithJob(ExactJob.class, System.currentTimeMillis(), Long.MAX_VALUE, 0);
        storeTask("Water", false);
        run(job);
        Notification second = showNotification(id);
        assertEquals("Next task: Water", second.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The first notification must still open the first project after a second one exists, so
        // each notification carries its own project.
        assertEquals(first, openedProject(notification));
        assertEquals(id, openedProject(second));
    }

    @Test
    public void exactJobFailsWithoutProjectIdAndWhenRunAgainAndAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A request with no EXTRA_ID input fails and never starts the service.
        assertEquals(WorkInfo.State.FAILED, run(new OneTimeWorkRequest.Builder(ExactJob.class).addTag("DUE_DATE").build()).getState());
        assertNull(shadowOf(app).getNextStartedService());

        OneTimeWorkRequest job = storeProjectWithJob(ExactJob.class, System.currentTimeMillis(), Long.MAX_VALUE, 0);
        storeTask("Buy seeds", false);
        // Built directly with three recorded run attempts instead of being enqueued, so createWork
        // can be called and its result read synchronously.
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, job).setRunAttemptCount(3)
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory()).build();
        assertEquals(ListenableWorker.Result.failure(), ((ExactJob) worker).createWork().blockingGet());
    }

    @Test
    public void periodicJobNotifiesAndEnqueuesTheNextReminderOnePeriodLater() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The reminder is one second in the past, so it is already due when the job runs.
        long reminder = System.currentTimeMillis() - 1000;
        // Interval 1 with due date Long.MAX_VALUE makes this a weekly reminder only.
        OneTimeWorkRequest job = storeProjectWithJob(PeriodicJob.class, Long.MAX_VALUE, reminder, 1);
        storeTask("Buy seeds", false);

        WorkInfo info = run(job);

        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        Project row = (Project) repo.getProjectSingle(id).blockingGet();
        // Interval 1 moves the reminder by exactly seven days: reminder + 604800000 ms.
        assertEquals(reminder + TimeUnit.DAYS.toMillis(7), row.reminderTimeMillis);
        // The row's job slot now holds the UUID bytes of the newly enqueued request, which must be
        // waiting under the REMINDER_DATE tag.
        UUID next = new UuidUtils().fromBytes(row.reminderTimeJobUuid);
        WorkInfo nextInfo = workManager.getWorkInfoById(next).get();
        assertEquals(WorkInfo.State.ENQUEUED, nextInfo.getState());
        assertTrue(nextInfo.getTags().contains("REMINDER_DATE"));
        // The worker's output data repeats the project id it was given.
        assertEquals(id, info.getOutputData().getLong("EXTRA_ID", -1));
        assertEquals("Next task: Buy seeds", showNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void exactJobWithoutPermissionCancelsItselfAndClearsTheDueDate() throws Exception {
        // No permission is granted; the reminder 12345 and interval 2 are set so the test can
        // check that clearing the due date leaves them unchanged.
        OneTimeWorkRequest job = storeProjectWithJob(ExactJob.class, System.currentTimeMillis(), 12345L, 2);
        storeTask("Buy seeds", false);

        assertEquals(WorkInfo.State.CANCELLED, run(job).getState());

        // The row is written after the work is cancelled, so it is polled until the due date reads
        // Long.MAX_VALUE.
        Project row = awaitRow(p -> p.dueDateMillis == Long.MAX_VALUE);
        assertEquals(-1, row.dueDateJobId);
        assertEquals("Garden", row.projectTitle);
        assertEquals(12345L, row.reminderTimeMillis);
        assertEquals(2, row.reminderInterval);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void periodicJobWithoutPermissionCancelsItselfAndClearsTheReminder() throws Exception {
        // The due date lies three days ahead, so it must survive when the reminder is cleared.
        long due = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3);
        OneTimeWorkRequest job = storeProjectWithJob(PeriodicJob.class, due, System.currentTimeMillis(), 1);
        storeTask("Buy seeds", false);

        assertEquals(WorkInfo.State.CANCELLED, run(job).getState());

        Project row = awaitRow(p -> p.reminderTimeMillis == Long.MAX_VALUE);
        assertEquals(0, row.reminderInterval);
        assertNull(row.reminderTimeJobUuid);
        assertEquals(due, row.dueDateMillis);
        // Only the cancelled request itself carries the tag, so no next reminder was enqueued.
        assertEquals(1, workManager.getWorkInfosByTag("REMINDER_DATE").get().size());
    }

    @Test
    public void serviceShowsDefaultTextWhenEveryTaskIsDoneAndIgnoresNullIntent() throws Exception {
        // The project is stored with no job UUIDs, because the service here is driven directly,
        // not through a worker.
        id = storeProject(System.currentTimeMillis(), Long.MAX_VALUE, 0, null, null);
        storeTask("Buy seeds", true);
        // A start with a null intent must neither crash the service nor post a notification; the
        // count check below proves the latter.
        Robolectric.buildService(ReminderAlarmService.class, null).create().startCommand(0, 1);

        Project project = (Project) repo.getProjectSingle(id).blockingGet();
        // Sending the pending intent starts the service, which showNotification then picks up from
        // the recorded starts.
        ReminderAlarmService.createPendingIntent(app, project).send();
        Notification notification = showNotification(id);

        assertEquals("Next task: " + app.getString(R.string.complete_all_tasks_message),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Exactly one notification exists, so the earlier null-intent start added none.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertTrue(notification.getSmallIcon().loadDrawable(app) instanceof android.graphics.drawable.BitmapDrawable);
    }

    // --- helpers ---

    /** Stores a project and the request of its reminder job, whose UUID the row keeps in the job's slot. */
    private OneTimeWorkRequest storeProjectWithJob(Class<? extends ListenableWorker> worker, long due, long reminder, int interval) {
        // Overwrites id so the tasks stored next belong to this project.
        id = storeProject(due, reminder, interval, null, null);
        boolean exact = worker == ExactJob.class;
        // The tag follows the worker class: ExactJob gets DUE_DATE and anything else gets
        // REMINDER_DATE, and the project id goes in as EXTRA_ID.
        OneTimeWorkRequest job = new OneTimeWorkRequest.Builder(worker).addTag(exact ? "DUE_DATE" : "REMINDER_DATE")
                .setInputData(new Data.Builder().putLong("EXTRA_ID", id).build()).build();
        // The same UUID bytes go into the due-date job slot for ExactJob and into the reminder job
        // slot otherwise, leaving the other slot null.
        byte[] uuid = new UuidUtils().toBytes(job.getId());
        repo.updateProject(new Project(id, "Garden", "Grow tomatoes", "Daily", false, false, due, reminder, interval, -1, -1,
                exact ? uuid : null, exact ? null : uuid));
        return job;
    }

    private long storeProject(long due, long reminder, int interval, byte[] dueJob, byte[] reminderJob) {
        return repo.insertProject(new Project(0L, "Garden", "Grow tomatoes", "Daily", false, false, due, reminder,
                interval, -1, -1, dueJob, reminderJob));
    }

    private void storeTask(String title, boolean complete) {
        // Tasks are always inserted incomplete, and a completed one is then written again with
        // complete set to true under the returned id.
        long taskId = repo.insertTask(new Task(0L, id, title, "", false));
        if (complete) {
            repo.updateTask(new Task(taskId, id, title, "", true));
        }
    }

    private WorkInfo run(OneTimeWorkRequest job) throws Exception {
        // Waiting for the enqueue result makes sure the request is stored before polling starts.
        workManager.enqueue(job).getResult().get();
        return await(job.getId());
    }

    /** The worker cancels its own work before it stores the row: waits for the row. */
    private Project awaitRow(java.util.function.Predicate<Project> stored) throws Exception {
        // Polls up to 250 times at 20 ms, about five seconds, before failing with the last row
        // read.
        for (int i = 0; i < 250; i++) {
            Project row = (Project) repo.getProjectSingle(id).blockingGet();
            if (stored.test(row)) {
                return row;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("row not stored: " + repo.getProjectSingle(id).blockingGet());
    }

    /** Waits until the work has finished or has run once and waits to run again. */
    private WorkInfo await(UUID id) throws Exception {
        for (int i = 0; i < 250; i++) {
            WorkInfo info = workManager.getWorkInfoById(id).get();
            // ENQUEUED after at least one attempt means the work ran once and is waiting to retry,
            // which also counts as having run.
            if (info.getState().isFinished() || info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() >= 1) {
                return info;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("work did not run: " + workManager.getWorkInfoById(id).get());
    }

    /** The project whose tasks the notification opens. */
    private static long openedProject(Notification notification) {
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // The pending intent may hold a back stack; the last intent is the screen that opens, and
        // it must be TasksActivity.
        Intent tasks = opened[opened.length - 1];
        assertEquals(TasksActivity.class.getName(), tasks.getComponent().getClassName());
        // The project is read from the first extra key, so the intent is expected to carry the
        // project parcelable as its first extra.
        return ((Project) tasks.getExtras().getParcelable(tasks.getExtras().keySet().iterator().next())).id;
    }

    /** Hands the intent the worker sent to the running service, as Android does, and waits for its notification. */
    private Notification showNotification(long projectId) throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("no service started", started);
        assertEquals(ReminderAlarmService.class.getName(), started.getComponent().getClassName());
        // The first call builds and creates the service with the started intent; later calls only
        // swap in the new intent on the same instance.
        service = service == null ? Robolectric.buildService(ReminderAlarmService.class, started).create() : service.withIntent(started);
        // startCommand hands the intent to the service with a new start id.
        service.startCommand(0, ++startId);
        for (int i = 0; i < 250; i++) {
            // Notifications are looked up by the project id cast to int, so each project has its
            // own notification slot.
            Notification notification = shadowOf(notifications).getNotification((int) projectId);
            if (notification != null) {
                return notification;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no notification for project " + projectId);
    }
}

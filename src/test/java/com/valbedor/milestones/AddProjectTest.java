/*
 * Drives the real add and edit project dialog in the launched app. The tests check validation,
 * what gets stored, and the WorkManager jobs each save enqueues or cancels, also across
 * recreation, backgrounding and a refused notification permission. setUp swaps in a test
 * WorkManager that runs work synchronously, and builds a second repository over the same database
 * to seed and read rows. Saves may finish after ok() returns, so tests poll with awaitRow and
 * drain the main looper with idle() between steps.
 */
package com.valbedor.milestones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.addproject.AddProjectFragment;
import app.modules.JobModule;
import app.storage.Project;
import app.storage.ProjectDatabaseHelper;
import app.storage.ProjectTaskRepository;
import app.storage.SqlProjectTaskRepository;
import app.ui3.UuidUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.valbedor.milestones.reminders.ExactJob;


import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The add/edit project dialog, driven through the app started from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class AddProjectTest {
    /**
     * Same pattern and default locale as the dialog's labels, so stored millis formatted here can
     * be compared with the label text.
     */
    private static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
    private MilestonesApplication app;
    private WorkManager workManager;
    private ProjectTaskRepository repo;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        app = (MilestonesApplication) RuntimeEnvironment.getApplication();
        // Keeps the app's worker factory, so ExactJob and PeriodicJob are built as the app builds
        // them. All work and bookkeeping run on the calling thread, so enqueues and cancels show
        // as soon as the calls return.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build());
        workManager = WorkManager.getInstance(app);
        JobModule module = new JobModule();
        // A second repository over the database the app uses, for seeding rows and reading them
        // back without going through the UI.
        repo = new SqlProjectTaskRepository(module.provideBriteDatabase(module.provideSqlBrite(), app));
    }

    @Test
    public void addIsRefusedWhileTitleOrGoalIsEmpty() throws Exception {
        AddProjectFragment dialog = openDialog(() -> activity.findViewById(R.id.fab).performClick());
        // A fresh dialog opens in add mode with no due date.
        assertEquals("New project", this.<TextView>view(dialog, R.id.labelOne).getText().toString());
        assertEquals("Not set", this.<TextView>view(dialog, R.id.labelSix).getText().toString());
        activity.findViewById(R.id.fab).performClick(); // a second tap while the dialog is open
        idle();
        // The manager still holds one fragment, so the second tap did not stack another dialog.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        ok(dialog);

        // With both fields empty, each input layout shows its own error: inputTwo is the name and
        // inputOne the description. The dialog stays open and nothing is stored.
        assertEquals("Project must have a name", this.<TextInputLayout>view(dialog, R.id.inputTwoLayout).getError());
        assertEquals("Project must have a description", this.<TextInputLayout>view(dialog, R.id.inputOneLayout).getError());
        assertTrue(dialog.requireDialog().isShowing());
        assertTrue(projects().isEmpty());
    }

    @Test
    public void addWithDueDateAndReminderStoresRowAndEnqueuesBothJobs() throws Exception {
        // Next year, so 14 March is always in the future and the job's delay is positive.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        AddProjectFragment dialog = openNewProjectWithDueDateAndWeeklyReminder(year);
        // %02d keeps two digits as the yy pattern does; for example, a year % 100 of 5 prints 05.
        String due = String.format(Locale.getDefault(), "14/03/%02d 09:30", year % 100);
        assertEquals(due, this.<TextView>view(dialog, R.id.labelSeven).getText().toString());
        Calendar reminder = Calendar.getInstance();
        // A reminder every 7 days shows its first time a week from today, at the picked 08:15.
        reminder.add(Calendar.DAY_OF_MONTH, 7);
        String reminderText = new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(reminder.getTime()) + " 08:15";
        assertEquals(reminderText, this.<TextView>view(dialog, R.id.labelEight).getText().toString());

        // Holds the thread of Schedulers.single() until countDown, so any work queued there waits
        // until ok() has returned. The 5-second timeout frees the thread if countDown is never
        // reached.
        CountDownLatch dialogClosed = new CountDownLatch(1);
        Schedulers.single().scheduleDirect(() -> { // the database answers only once the dialog has closed
            try {
                dialogClosed.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        ok(dialog);
        dialogClosed.countDown();
        // The job uuids may be written after the row, so the test waits until both are set.
        Project row = awaitRow(p -> p.dueDateJobUuid != null && p.reminderTimeJobUuid != null);
        idle();

        assertEquals("Garden", row.projectTitle);
        assertEquals(due, DATE_TIME.format(row.dueDateMillis));
        assertEquals(reminderText, DATE_TIME.format(row.reminderTimeMillis));
        // 1 is what the first spinner item, every 7 days, stores.
        assertEquals(1, row.reminderInterval);
        // The due date gets a one-shot ExactJob tagged DUE_DATE, and the reminder a PeriodicJob
        // tagged REMINDER_DATE. Both carry the project id and start close to their time.
        assertJob(row.dueDateJobUuid, "DUE_DATE", ExactJob.class, row.id, row.dueDateMillis);
        assertJob(row.reminderTimeJobUuid, "REMINDER_DATE", com.valbedor.milestones.reminders.PeriodicJob.class, row.id, row.reminderTimeMillis);
        // Exactly one job per tag, so the save made no duplicates.
        assertEquals(1, workManager.getWorkInfosByTag("DUE_DATE").get().size());
        assertEquals(1, workManager.getWorkInfosByTag("REMINDER_DATE").get().size());
        // The dialog fragment is gone and the list shows the new card.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("newProject"));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerList)).getAdapter().getItemCount());
    }

    @Test
    public void editWithNewDueDateReschedulesItsJob() throws Exception {
        // A project due in 3 days whose DUE_DATE job is already enqueued.
        UUID oldJob = storeProjectWithDueDateJob();
        AddProjectFragment dialog = openDialog(this::longPressFirstCard);
        assertEquals("Edit project", this.<TextView>view(dialog, R.id.labelOne).getText().toString());
        assertEquals("Garden", this.<TextView>view(dialog, R.id.inputTwo).getText().toString());
        // Two years on, so the new date differs from the stored one. Only the date is picked, and
        // the time stays.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        view(dialog, R.id.rowOne).performClick();
        pickDate(year, Calendar.JULY, 1);

        ok(dialog);

        // Waits for a due-date uuid other than the old one, which means the job was replaced.
        Project row = awaitRow(p -> p.dueDateJobUuid != null && !new UuidUtils().fromBytes(p.dueDateJobUuid).equals(oldJob));
        // The replaced job is cancelled rather than left to fire.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(oldJob).get().getState());
        assertJob(row.dueDateJobUuid, "DUE_DATE", ExactJob.class, row.id, row.dueDateMillis);
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(row.dueDateMillis);
        // The year proves the new date was saved.
        assertEquals(year, due.get(Calendar.YEAR));
    }

    @Test
    public void editThatSwitchesDueDateOffCancelsAndClearsItsJob() throws Exception {
        UUID oldJob = storeProjectWithDueDateJob();
        AddProjectFragment dialog = openDialog(this::longPressFirstCard);
        SwitchCompat dueSwitch = view(dialog, R.id.switchOne);
        // Edit mode restores the due-date switch from the stored row.
        assertTrue(dueSwitch.isChecked());
        dueSwitch.performClick();

        ok(dialog);

        // Long.MAX_VALUE is the stored value for no due date, the same value the seeded project
        // uses for its unset reminder time.
        Project row = awaitRow(p -> p.dueDateMillis == Long.MAX_VALUE);
        idle();
        // Read again after idle, since the uuid may be cleared after the millis change.
        row = projects().get(0);
        assertNull(row.dueDateJobUuid);
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(oldJob).get().getState());
    }

    @Test
    public void refusedPermissionLeadsToSettingsDialogWhoseCancelTurnsSwitchesOff() throws Exception {
        // No permission is granted here, unlike the other tests.
        AddProjectFragment dialog = openDialog(() -> activity.findViewById(R.id.fab).performClick());
        SwitchCompat dueSwitch = view(dialog, R.id.switchOne);
        dueSwitch.performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf((Activity) activity).getLastRequestedPermission();
        // Turning the due date on asks for POST_NOTIFICATIONS first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // Replays a denial through the activity, as the system would report it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        // A denial shows an AlertDialog, and its negative button is the cancel path tested here.
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // Cancelling turns both switches off, disables the date row and resets the label to Not
        // set.
        assertFalse(dueSwitch.isChecked());
        assertFalse(this.<SwitchCompat>view(dialog, R.id.switchTwo).isChecked());
        assertFalse(view(dialog, R.id.rowOne).isEnabled());
        assertEquals("Not set", this.<TextView>view(dialog, R.id.labelSeven).getText().toString());
    }

    @Test
    public void dueDateReminderAndIntervalComeBackAfterRecreationAndLaterPicksStay() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        AddProjectFragment dialog = openNewProjectWithDueDateAndWeeklyReminder(year);
        // The reminder date depends on today, so the shown text is kept for comparison after
        // recreation.
        String reminder = this.<TextView>view(dialog, R.id.labelEight).getText().toString();
        assertTrue(reminder, reminder.endsWith(" 08:15"));

        // Recreation as on rotation: the dialog comes back under the same tag as a new instance,
        // with the picks restored.
        dialog = recreate("newProject");
        assertEquals(String.format(Locale.getDefault(), "14/03/%02d 09:30", year % 100),
                this.<TextView>view(dialog, R.id.labelSeven).getText().toString());
        assertEquals(reminder, this.<TextView>view(dialog, R.id.labelEight).getText().toString());

        // A date picked after recreation must survive going to the background and back. 09:30
        // stays from the first pick, which gives 01/07/yy 09:30.
        view(dialog, R.id.rowOne).performClick();
        pickDate(year, Calendar.JULY, 1);
        leaveAndReturn();
        String due = String.format(Locale.getDefault(), "01/07/%02d 09:30", year % 100);
        assertEquals(due, this.<TextView>view(dialog, R.id.labelSeven).getText().toString());
        ok(dialog);

        // The stored row holds the later date together with the earlier reminder and interval.
        Project row = awaitRow(p -> p.dueDateJobUuid != null && p.reminderTimeJobUuid != null);
        assertEquals(due, DATE_TIME.format(row.dueDateMillis));
        assertEquals(reminder, DATE_TIME.format(row.reminderTimeMillis));
        assertEquals(1, row.reminderInterval);
    }

    @Test
    public void editAfterRecreationAndLeavingReschedulesItsOwnJob() throws Exception {
        // Edit mode must survive recreation and backgrounding and still replace the job of the
        // same project.
        UUID oldJob = storeProjectWithDueDateJob();
        AddProjectFragment dialog = openDialog(this::longPressFirstCard);
        assertEquals("Garden", this.<TextView>view(dialog, R.id.inputTwo).getText().toString());
        dialog = recreate("newProject");
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        view(dialog, R.id.rowOne).performClick();
        pickDate(year, Calendar.JULY, 1);
        leaveAndReturn();

        ok(dialog);

        Project row = awaitRow(p -> p.dueDateJobUuid != null && !new UuidUtils().fromBytes(p.dueDateJobUuid).equals(oldJob));
        // Still the one row titled Garden: the edit updated it rather than adding a project.
        assertEquals("Garden", row.projectTitle);
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(oldJob).get().getState());
        // Two DUE_DATE jobs: the cancelled old one still counts under its tag, plus the new one.
        assertEquals(2, workManager.getWorkInfosByTag("DUE_DATE").get().size());
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(row.dueDateMillis);
        assertEquals(year, due.get(Calendar.YEAR));
    }

    // --- helpers ---

    private UUID storeProjectWithDueDateJob() throws Exception {
        // Granted, so switching a date on does not stop at the permission request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        long due = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3);
        OneTimeWorkRequest job = new OneTimeWorkRequest.Builder(ExactJob.class)
                .setInitialDelay(3, TimeUnit.DAYS).addTag("DUE_DATE").build();
        // getResult().get() waits until the enqueue is done.
        workManager.enqueue(job).getResult().get();
        // Due in 3 days, matching the job's delay, and Long.MAX_VALUE for no reminder time. The
        // job's uuid is stored as bytes so that an edit can find and cancel it.
        repo.insertProject(new Project(0L, "Garden", "Grow tomatoes", "Daily", false, false, due,
                Long.MAX_VALUE, 0, -1, -1, new UuidUtils().toBytes(job.getId()), null));
        return job.getId();
    }

    private void longPressFirstCard() {
        RecyclerView list = activity.findViewById(R.id.recyclerList);
        // A long press on the first card opens the edit dialog.
        list.getChildAt(0).performLongClick();
    }

    private AddProjectFragment openDialog(Runnable opener) throws Exception {
        // Launches the app's start activity fresh for each test.
        activity = (FragmentActivity) StartApp.launch();
        opener.run();
        idle();
        // Both the add and the edit dialog use the tag newProject.
        AddProjectFragment dialog = (AddProjectFragment) activity.getSupportFragmentManager().findFragmentByTag("newProject");
        assertNotNull(dialog);
        return dialog;
    }

    private ActivityController<?> controller() {
        return ReflectionHelpers.getField(shadowOf(activity), "controller"); // the one that started the app
    }

    /** Recreates the activity, as a rotation does, and returns the dialog shown again. */
    private AddProjectFragment recreate(String tag) throws Exception {
        // recreate returns a new activity, so the field is replaced for later lookups.
        activity = (FragmentActivity) controller().recreate().get();
        idle();
        return (AddProjectFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Sends the app to the background and brings it back. */
    private void leaveAndReturn() throws Exception {
        // Pause then stop, as backgrounding does; restart then resume brings the activity back.
        controller().pause().stop();
        idle();
        controller().restart().resume();
        idle();
    }

    private void ok(AddProjectFragment dialog) throws Exception {
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the click's effects, such as closing the dialog, run.
        idle();
    }

    /** Opens the add dialog with permission granted: "Garden", due 14 March of the year 09:30, a reminder every 7 days at 08:15. */
    private AddProjectFragment openNewProjectWithDueDateAndWeeklyReminder(int year) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AddProjectFragment dialog = openDialog(() -> activity.findViewById(R.id.fab).performClick());
        this.<TextView>view(dialog, R.id.inputTwo).setText("Garden");
        this.<TextView>view(dialog, R.id.inputOne).setText("Grow tomatoes");
        setDueDate(dialog, year);
        // Switches the reminder on before the interval and time are chosen.
        this.<SwitchCompat>view(dialog, R.id.switchTwo).performClick();
        MaterialSpinner spinner = view(dialog, R.id.spinner);
        spinner.getListView().performItemClick(null, 0, 0); // the first shown item: "Every 7 days"
        view(dialog, R.id.rowThree).performClick();
        // The reminder time picker uses its own fragment tag.
        pickTime("ReminderPicker", 8, 15);
        return dialog;
    }

    /** Switches the due date on and sets it to 14 March of the year, 09:30. */
    private void setDueDate(AddProjectFragment dialog, int year) throws Exception {
        // The switch comes first because the date row is disabled while the switch is off.
        this.<SwitchCompat>view(dialog, R.id.switchOne).performClick();
        view(dialog, R.id.rowOne).performClick();
        pickDate(year, Calendar.MARCH, 14);
        view(dialog, R.id.rowFour).performClick();
        // The due time picker, tagged timePicker.
        pickTime("timePicker", 9, 30);
    }

    private void pickDate(int year, int month, int day) throws Exception {
        // Idle first: the picker fragment is added on the main looper and cannot be found before
        // that.
        idle();
        DatePickerDialog picker = (DatePickerDialog) pickerDialog("datePicker");
        // Months count from zero, so callers pass Calendar constants.
        picker.updateDate(year, month, day);
        // The positive button is what sends the date to the dialog's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickTime(String tag, int hour, int minute) throws Exception {
        idle();
        TimePickerDialog picker = (TimePickerDialog) pickerDialog(tag);
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Dialog pickerDialog(String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        return ((DialogFragment) fm.findFragmentByTag(tag)).requireDialog();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(AddProjectFragment dialog, int id) {
        // An unchecked cast to the view type the caller expects; a wrong type fails with
        // ClassCastException at the call site.
        return (T) dialog.requireDialog().findViewById(id);
    }

    private void assertJob(byte[] uuid, String tag, Class<?> worker, long projectId, long at) throws Exception {
        // Turns the stored bytes back into the WorkManager id.
        UUID id = new UuidUtils().fromBytes(uuid);
        WorkInfo info = workManager.getWorkInfoById(id).get();
        // The job is still waiting to run, so it is neither cancelled nor done.
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertTrue(info.getTags().contains(tag));
        // The work database's spec gives the worker class, the input data and the initial delay.
        WorkSpec spec = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id.toString());
        assertEquals(worker.getName(), spec.workerClassName);
        // The -1 default makes a missing EXTRA_ID fail.
        assertEquals(projectId, spec.input.getLong("EXTRA_ID", -1));
        long expectedDelay = at - System.currentTimeMillis();
        // The delay is fixed when the job is scheduled, so up to a minute of drift from at minus
        // now is allowed. For example, a due time 3 days ahead gives a delay of about 259,200,000
        // ms.
        assertTrue("delay " + spec.initialDelay, Math.abs(spec.initialDelay - expectedDelay) < TimeUnit.MINUTES.toMillis(1));
    }

    private List<Project> projects() {
        List<Project> rows = new ArrayList<>();
        // Reads the ids with raw SQL, then loads each row through the repository so the Project
        // objects come out as the app maps them.
        try (Cursor ids = ProjectDatabaseHelper.Companion.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT id FROM project", null)) {
            while (ids.moveToNext()) {
                rows.add((Project) repo.getProjectSingle(ids.getLong(0)).blockingGet());
            }
        }
        return rows;
    }

    private Project awaitRow(java.util.function.Predicate<Project> ready) throws Exception {
        // Up to 250 polls 20 ms apart, about 5 s plus the looper idles, before failing.
        for (int i = 0; i < 250; i++) {
            List<Project> rows = projects();
            // Exactly one project is required, so a save that adds a second row also fails.
            if (rows.size() == 1 && ready.test(rows.get(0))) {
                return rows.get(0);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("row not stored as expected: " + projects());
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of draining the main looper with 20 ms gaps, about 200 ms, let background
        // work post its results back and let those results run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

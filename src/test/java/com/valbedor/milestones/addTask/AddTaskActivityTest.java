/*
 * Drives the task form the way a user reaches it from a project's task list. Each test opens the
 * list with helpers shared from TasksActivityTest, triggers the fab or a long press, and builds
 * the form from the intent the list started. Queries run on the trampoline scheduler, and settle
 * lets the main thread catch up after each action. Results are read back with raw SQL through
 * stored() and from the list's rows.
 */
package com.valbedor.milestones.addTask;

import static com.valbedor.milestones.tasks.TasksActivityTest.open;
import static com.valbedor.milestones.tasks.TasksActivityTest.project;
import static com.valbedor.milestones.tasks.TasksActivityTest.row;
import static com.valbedor.milestones.tasks.TasksActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import app.storage.Project;
import app.storage.ProjectDatabaseHelper;
import app.storage.ProjectTaskRepository;
import app.storage.SqlProjectTaskRepository;
import app.storage.Task;
import app.ui2.ContentBinding;

import com.squareup.sqlbrite2.SqlBrite;
import com.valbedor.milestones.R;
import com.valbedor.milestones.tasks.TasksActivity;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task form, opened from a project's task list the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddTaskActivityTest {
    private Context context;
    private ProjectTaskRepository repo;
    /**
     * Stored fresh in setUp, so each test's tasks are filed under this project.
     */
    private Project project;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The trampoline scheduler runs the repository's queries on the calling thread, and the
        // helper instance is the one that stored() reads.
        repo = new SqlProjectTaskRepository(new SqlBrite.Builder().build()
                .wrapDatabaseHelper(ProjectDatabaseHelper.Companion.getInstance(context), Schedulers.trampoline()));
        project = project(repo, "Garden");
    }

    /** Starts the form with the intent the task list started. */
    private static AddTaskActivity form(TasksActivity list) throws InterruptedException {
        // The form is built from the exact intent the list started, so it receives whatever the
        // list put in it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Holds a finger on the row, through its list, past the long-press timeout, then lifts it. */
    private static void longPress(View row) throws InterruptedException {
        // The events go to the row's parent list, which routes them to the row the way a real
        // touch does.
        View list = (View) row.getParent();
        // The touch lands 10 px inside the row's left edge and halfway down its height.
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper for twice the long-press timeout lets the pending long-press
        // callback fire before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ViewConfiguration.getLongPressTimeout()));
        // The up event keeps the down time t, so both events form one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static ContentBinding binding(AddTaskActivity activity) {
        // The form's views belong to the activity's first fragment, so the binding is taken from
        // that fragment's view.
        return ContentBinding.bind(activity.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    /** The project's stored tasks as "project:title/description/complete". */
    private String stored() {
        StringBuilder out = new StringBuilder();
        try (Cursor c = ProjectDatabaseHelper.Companion.getInstance(context).getReadableDatabase().rawQuery(
                "SELECT project_id, task_title, description, complete FROM tasks ORDER BY id", null)) {
            while (c.moveToNext()) {
                // Tasks of the test project show as "P" and others by their project id, giving
                // strings such as "P:Dig/the beds/0".
                out.append(c.getLong(0) == project.id ? "P" : c.getLong(0)).append(':').append(c.getString(1))
                        .append('/').append(c.getString(2)).append('/').append(c.getInt(3)).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void emptyNameIsRefusedWithAnErrorThatTypingClears() throws Exception {
        TasksActivity list = open(context, project);
        list.findViewById(R.id.fab).performClick();
        AddTaskActivity activity = form(list);
        ContentBinding form = binding(activity);

        // A new task hides the extra section, the one that holds the completion checkbox.
        assertEquals(View.GONE, form.formInclude.extraLayout.getVisibility());
        // The name error is shown before the user has typed anything.
        assertEquals("Task must have a name", String.valueOf(form.formInclude.secondInputLayout.getError()));
        form.fab.performClick();
        settle();
        // A refused save stores nothing and leaves the form open.
        assertEquals("", stored());
        assertFalse(activity.isFinishing());

        // Typing a name clears the error.
        form.formInclude.secondInputEdit.setText("Dig");
        settle();
        assertNull(form.formInclude.secondInputLayout.getError());
    }

    @Test
    public void addStoresTheTaskForTheProjectAndTheListShowsIt() throws Exception {
        // A second project exists so the check below shows the task went to the opened project and
        // not another one.
        project(repo, "Other");
        TasksActivity list = open(context, project);
        list.findViewById(R.id.fab).performClick();
        AddTaskActivity activity = form(list);
        ContentBinding form = binding(activity);

        form.formInclude.secondInputEdit.setText("Dig");
        form.formInclude.inputEdit.setText("the beds");
        settle();
        form.fab.performClick();
        settle();
        assertEquals("P:Dig/the beds/0", stored());
        assertTrue(activity.isFinishing());
        assertEquals("Dig", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void longPressEditsTheStoredTask() throws Exception {
        // The task is stored before the list opens, so it is the first row.
        repo.insertTask(new Task(0, project.id, "Dig", "the beds", false));
        TasksActivity list = open(context, project);
        longPress(row(list, 0));
        // A long press opens the form without changing anything stored.
        assertEquals("P:Dig/the beds/0", stored());
        AddTaskActivity activity = form(list);
        ContentBinding form = binding(activity);

        // Editing shows the extra section, filled with the stored title, description and
        // completion state.
        assertEquals(View.VISIBLE, form.formInclude.extraLayout.getVisibility());
        assertEquals("Dig", form.formInclude.secondInputEdit.getText().toString());
        assertEquals("the beds", form.formInclude.inputEdit.getText().toString());
        assertFalse(form.formInclude.checkBox.isChecked());

        form.formInclude.secondInputEdit.setText("Dig deep");
        form.formInclude.inputEdit.setText("both beds");
        form.formInclude.checkBox.setChecked(true);
        settle();
        form.fab.performClick();
        settle();
        // The edit replaces the stored row in place, with completion stored as 1.
        assertEquals("P:Dig deep/both beds/1", stored());
        assertTrue(activity.isFinishing());
        assertEquals("Dig deep", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
    }
}

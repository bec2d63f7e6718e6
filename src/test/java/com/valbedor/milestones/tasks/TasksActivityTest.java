/*
 * Robolectric tests for one project's task list, opened with the intent TasksActivity.createIntent
 * builds. The tests write through their own SQL repository, built on the app's database helper.
 * Its trampoline scheduler finishes each write before the next line runs. The activity's queries
 * answer later, and settle waits them out by idling the main looper in steps. stored reads the
 * saved state straight from SQLite, rows are read through the list binding, and swipes are faked
 * with touch events and drawn frames.
 */
package com.valbedor.milestones.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.Project;
import app.storage.ProjectDatabaseHelper;
import app.storage.ProjectTaskRepository;
import app.storage.SqlProjectTaskRepository;
import app.storage.Task;
import app.ui2.CardListExtendedBinding;

import com.squareup.sqlbrite2.SqlBrite;
import com.valbedor.designsystem.ToggleView;
import com.valbedor.milestones.R;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

/** The task list of one project, opened with the intent the app builds for it. */
@RunWith(RobolectricTestRunner.class)
public class TasksActivityTest {
    private Context context;
    private ProjectTaskRepository repo;
    private Project project;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Schedulers.trampoline runs queries and change notifications on the calling thread. The
        // helper from getInstance is also the one stored reads.
        repo = new SqlProjectTaskRepository(new SqlBrite.Builder().build()
                .wrapDatabaseHelper(ProjectDatabaseHelper.Companion.getInstance(context), Schedulers.trampoline()));
        project = project(repo, "Garden");
    }

    public static Project project(ProjectTaskRepository repo, String title) {
        // Id 0 and due 0. The id insertProject returns is written back into p.id, so the intent
        // and new tasks refer to the stored row.
        Project p = new Project(0, title, "goal", "0", false, false, 0, 0, 0, 0, 0, null, null);
        p.id = repo.insertProject(p);
        return p;
    }

    /** Lets the io queries answer and the main looper (with its animations) run. */
    public static void settle() throws InterruptedException {
        // Forty rounds, each of 50 ms of looper time and a 10 ms real sleep. That is 2 s of
        // main-looper time and about 0.4 s of wall time for background queries to post their
        // results.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    public static TasksActivity open(Context context, Project project) throws InterruptedException {
        // setup runs the whole start sequence, and settle then lets the first query fill the list.
        TasksActivity activity = Robolectric.buildActivity(TasksActivity.class,
                TasksActivity.createIntent(context, project)).setup().get();
        settle();
        return activity;
    }

    public static View row(TasksActivity activity, int position) {
        // Only positions that are laid out have a view holder; for any other position,
        // findViewHolderForAdapterPosition gives null and this throws NullPointerException.
        return list(activity).recyclerList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CardListExtendedBinding list(TasksActivity activity) {
        // The list, its empty-state icon and its texts sit in the included layout listInclude,
        // bound afresh on each call.
        return CardListExtendedBinding.bind(activity.findViewById(R.id.listInclude));
    }

    /** complete flags of the project's tasks, as stored. */
    private String stored() {
        StringBuilder out = new StringBuilder();
        // Ordered by id, so tasks come in insertion order, each as title=flag with spaces between,
        // e.g. "Dig=0 Sow=0". A project with no tasks gives an empty string.
        try (Cursor c = ProjectDatabaseHelper.Companion.getInstance(context).getReadableDatabase().rawQuery(
                "SELECT task_title, complete FROM tasks WHERE project_id = ? ORDER BY id",
                new String[] {String.valueOf(project.id)})) {
            while (c.moveToNext()) {
                out.append(c.getString(0)).append('=').append(c.getInt(1)).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void showsTasksOrTheEmptyStateAndUpReturns() throws Exception {
        repo.insertTask(new Task(0, project.id, "Dig", "the beds", false));
        long done = repo.insertTask(new Task(0, project.id, "Sow", "carrots", false));
        // Sow is marked complete by an update, not by the insert, before the activity opens.
        repo.updateTask(new Task(done, project.id, "Sow", "carrots", true));

        TasksActivity activity = open(context, project);
        assertEquals("Garden", ((TextView) activity.findViewById(R.id.scaffoldTitleText)).getText().toString());
        assertEquals(View.VISIBLE, list(activity).recyclerList.getVisibility());
        assertEquals(View.GONE, list(activity).iconImage.getVisibility());
        assertEquals(2, activity.getTasksAdapter().getItemCount());
        View first = row(activity, 0);
        View second = row(activity, 1);
        assertEquals("Dig", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("the beds", ((TextView) first.findViewById(R.id.description)).getText().toString());
        // The toggle shows the task's 1-based position, 1 for Dig and 2 for Sow. Only the
        // completed task's toggle is checked, and its title is struck through.
        assertEquals("1", ((ToggleView) first.findViewById(R.id.toggle)).getText().toString());
        assertFalse(((ToggleView) first.findViewById(R.id.toggle)).isChecked());
        assertEquals("2", ((ToggleView) second.findViewById(R.id.toggle)).getText().toString());
        assertTrue(((ToggleView) second.findViewById(R.id.toggle)).isChecked());
        assertTrue((((TextView) second.findViewById(R.id.title)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // Up (home) finishes this activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        TasksActivity empty = open(context, project(repo, "Empty"));
        assertEquals(View.GONE, list(empty).recyclerList.getVisibility());
        assertEquals(View.VISIBLE, list(empty).iconImage.getVisibility());
        assertEquals(View.VISIBLE, list(empty).titleText.getVisibility());
        assertEquals(View.VISIBLE, list(empty).subtitleText.getVisibility());
    }

    @Test
    public void tapMarksDoneAndUndoneButNotTwiceWithin300ms() throws Exception {
        repo.insertTask(new Task(0, project.id, "Dig", "", false));
        TasksActivity activity = open(context, project);

        // A tap flips completion and stores it: Dig goes from 0 to 1.
        row(activity, 0).performClick();
        settle();
        assertEquals("Dig=1", stored());
        assertTrue(((ToggleView) row(activity, 0).findViewById(R.id.toggle)).isChecked());

        // Two taps 100 ms apart count as one: the flag goes to 0 and stays there. A tap after
        // settle flips it back to 1.
        row(activity, 0).performClick();
        Thread.sleep(100);
        row(activity, 0).performClick();
        settle();
        assertEquals("Dig=0", stored());
        row(activity, 0).performClick();
        settle();
        assertEquals("Dig=1", stored());
    }

    /** Runs the looper with drawn frames, so that the swipe's animations move the rows. */
    private static void frames(TasksActivity activity) throws InterruptedException {
        RecyclerView list = list(activity).recyclerList;
        // One canvas is reused for all eight rounds. Each round settles the looper and then draws,
        // so both drawing-driven and looper-driven movement advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 8; i++) {
            settle();
            list.draw(canvas);
        }
    }

    /** Drags a finger across the row, as a swipe to the side. */
    private static void swipe(TasksActivity activity, int position) throws InterruptedException {
        RecyclerView list = list(activity).recyclerList;
        View row = row(activity, position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 8% of the width each carry the finger to 5 + 0.8 × width. The row is
            // drawn after each move, so the drag moves it.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5 + i * list.getWidth() * 0.08f, y, 0));
            list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 5 + list.getWidth() * 0.8f, y, 0));
        frames(activity);
    }

    private static AlertDialog dialog(TasksActivity activity) {
        // The question is a DialogFragment tagged alertDialog, so it is found through the fragment
        // manager. After recreation it is found again the same way.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("alertDialog");
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void swipeAsksAndOkDeletesWhileCancelOrLeavingPutsTheRowBack() throws Exception {
        repo.insertTask(new Task(0, project.id, "Dig", "", false));
        repo.insertTask(new Task(0, project.id, "Sow", "", false));
        TasksActivity activity = open(context, project);

        swipe(activity, 0);
        AlertDialog asked = dialog(activity);
        assertEquals(context.getString(2131951694), ((TextView) asked.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(context.getString(2131951693), ((TextView) asked.findViewById(android.R.id.message)).getText().toString());
        // The asked row stays slid out by more than 100 px, in either direction, while the dialog
        // is open.
        assertTrue(Math.abs(row(activity, 0).getTranslationX()) > 100);
        // Cancel leaves both rows stored and slides the row back to 0, and the list logs exactly
        // one cancel.
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        frames(activity);
        assertEquals("Dig=0 Sow=0", stored());
        assertEquals(2, activity.getTasksAdapter().getItemCount());
        assertEquals(0f, row(activity, 0).getTranslationX(), 0.1f);
        assertEquals("told once", 1, cancels());

        swipe(activity, 1);
        // Cancelling the dialog itself, rather than pressing a button, also puts the row back and
        // logs the second cancel.
        dialog(activity).cancel();
        frames(activity);
        assertEquals("Dig=0 Sow=0", stored());
        assertEquals(0f, row(activity, 1).getTranslationX(), 0.1f);
        assertEquals(2, cancels());

        swipe(activity, 0);
        // The shadow keeps its ActivityController in a non-public field, read here by reflection.
        // recreate() gives a new activity, so the old reference is replaced.
        activity = (TasksActivity) ReflectionHelpers.<ActivityController<?>>getField(shadowOf(activity), "controller")
                .recreate().get(); // a rotation while the dialog asks
        settle();
        // OK on the dialog shown after recreation deletes Dig, the swiped first row, and leaves
        // Sow.
        dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Sow=0", stored());
        assertEquals(1, activity.getTasksAdapter().getItemCount());
        assertEquals("neither the rotation nor OK counts as a cancel", 2, cancels());
    }

    /** How often the list was told that a swipe was cancelled, from what it logs (each log reaches every planted tree). */
    private static long cancels() {
        // Counts "Swipe canceled" messages under the FirebaseCrashlytics tag, then divides by
        // Timber's tree count, e.g. 4 logs with 2 trees gives 2. With no tree planted, the long
        // division by zero throws ArithmeticException.
        return ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .filter(log -> log.msg.equals("log: Swipe canceled")).count() / Timber.treeCount();
    }
}

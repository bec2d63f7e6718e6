/*
 * Robolectric tests that start the project list through the real application and drive it end to
 * end. They write projects and tasks through the view model's own repository, wait for the list to
 * follow, and check the cards, progress, empty state, swipe-to-delete with its confirmation
 * dialog, and the about dialog. Writes are answered from a database thread, so checks go through
 * waitFor, which polls while idling the main looper. Swipes are faked with MotionEvents and drawn
 * frames so the card actually moves. card lays the list out before it reads any view holder.
 */
package com.valbedor.milestones.milestones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.Project;
import app.storage.ProjectDatabaseHelper;
import app.storage.ProjectTaskRepository;
import app.storage.Task;
import app.ui2.ProgressCardBinding;

import com.valbedor.designsystem.CircleProgressBar;
import com.valbedor.milestones.MilestonesApplication;
import com.valbedor.milestones.R;
import com.valbedor.milestones.tasks.TasksActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The project list, started as Android starts it: the manifest's application and launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MilestonesActivityTest {
    private MilestonesActivity activity;
    /**
     * The list of project cards. With no projects it is GONE, and the empty-state icon and texts
     * show instead.
     */
    private RecyclerView list;

    @Before
    public void startApp() {
        // setup() runs the whole start sequence, so the view model exists and its first query is
        // already under way when each test begins.
        activity = Robolectric.buildActivity(MilestonesActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerList);
    }

    /**
     * Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each round so results
     * posted from the database thread get delivered. A condition that is already true returns at
     * once, and the final assertTrue fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The app's own repository, as the DI graph handed it to the list's view model. */
    private ProjectTaskRepository repository() throws Exception {
        // Read by reflection, so renaming this field makes every test that writes data fail with
        // NoSuchFieldException.
        Field field = MilestonesViewModel.class.getDeclaredField("repository");
        field.setAccessible(true);
        return (ProjectTaskRepository) field.get(activity.getViewModel());
    }

    private static Project project(String title, String goal, long due) {
        // Only title, goal and due vary; tests use the id insertProject returns, not the 0 passed
        // here. A due of 0 gives a card with no detail line, as the Book card shows.
        return new Project(0, title, goal, "0", false, false, due, 0, 0, 0, 0, null, null);
    }

    private ProgressCardBinding card(int position) {
        // Measuring and laying out at 1080 by 1920 makes RecyclerView bind view holders for the
        // visible positions; without a layout, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ProgressCardBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private long addProjectWithTasks(String title, int tasks) throws Exception {
        // Tasks are titled "<title> task <i>" and start incomplete. The wait only needs any card,
        // so this suits tests that start from an empty list.
        long id = repository().insertProject(project(title, "Goal of " + title, 0));
        for (int i = 0; i < tasks; i++) {
            repository().insertTask(new Task(0, id, title + " task " + i, "", false));
        }
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return id;
    }

    /** Drags a finger across the first card to the side, drawing frames so the swipe animates. */
    private void swipeFirstCard() throws Exception {
        View row = card(0).getRoot();
        // The touch starts at the card's vertical middle, 5 px from the left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 8% of the width each bring the finger to 5 + 0.8 × width, which is 869
            // px on the 1080 px layout. A frame after each move lets the drag translate the card.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5 + i * list.getWidth() * 0.08f, y, 0));
            frames();
        }
        // Lifting after 80% of the width is far enough for the list to treat it as a swipe and ask
        // to delete. The eight frames after it let the card settle and the dialog show.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 5 + list.getWidth() * 0.8f, y, 0));
        for (int i = 0; i < 8; i++) {
            Thread.sleep(20);
            frames();
        }
    }

    private void frames() {
        shadowOf(Looper.getMainLooper()).idle();
        // Drawing into a throwaway bitmap of the list's size runs the list's drawing code, which
        // the swipe's movement needs. The idle before it delivers posted work.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private int taskRows(long projectId) {
        // Counts task rows straight in SQLite rather than through the repository, so a project
        // delete is checked down to its tasks.
        try (ProjectDatabaseHelper helper = ProjectDatabaseHelper.Companion.getInstance(activity);
                Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM tasks WHERE project_id = ?", new String[] {String.valueOf(projectId)})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void startsFromTheManifestWithTheEmptyState() throws Exception {
        // The application is the one the manifest names, not a plain test Application.
        assertTrue(activity.getApplication() instanceof MilestonesApplication);
        // The first, empty query result comes from a database thread.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iconImage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.titleText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subtitleText).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void listShowsOneCardPerProjectWithProgressAndFollowsLaterWrites() throws Exception {
        ProjectTaskRepository repo = repository();
        // Garden gets a nonzero due value and so a detail line; Book gets 0 and none.
        long first = repo.insertProject(project("Garden", "Grow vegetables", 1_900_000_000_000L));
        repo.insertProject(project("Book", "Write a novel", 0));
        repo.insertTask(new Task(0, first, "Dig", "", false));
        long seed = repo.insertTask(new Task(0, first, "Seed", "", false));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The update comes only after both cards are shown, so waiting for valueOne to read 1
        // proves the list follows a later write, not just its first query.
        repo.updateTask(new Task(seed, first, "Seed", "", true));
        waitFor(() -> "1".equals(card(0).valueOne.getText().toString()));

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iconImage).getVisibility());
        ProgressCardBinding garden = card(0);
        assertEquals("Garden", garden.titleText.getText().toString());
        assertEquals("Grow vegetables", garden.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, garden.detailText.getVisibility());
        // The due date is in the card's plain text colour, not the overdue red.
        assertEquals(garden.subtitleText.getCurrentTextColor(), garden.detailText.getCurrentTextColor());
        // Garden has 2 tasks with 1 done: the card reads 1/2, and the bar stands at 1 of a max of
        // 2. Book has no tasks and reads 0/0.
        assertEquals("1/2", garden.valueThree.getText().toString());
        CircleProgressBar bar = garden.progressBar;
        assertEquals(1, bar.getProgress());
        assertEquals(2, bar.getMax());
        ProgressCardBinding book = card(1);
        assertEquals("Book", book.titleText.getText().toString());
        assertEquals(View.GONE, book.detailText.getVisibility());
        assertEquals("0/0", book.valueThree.getText().toString());

        // A tap opens the tasks screen. A long press shows the project dialog under the tag
        // newProject, which needs the idle before the fragment manager has it.
        card(1).getRoot().performClick();
        assertEquals(TasksActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        card(1).getRoot().performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("newProject"));
    }

    @Test
    public void confirmedDeleteRemovesProjectAndTasksAndShowsTheEmptyState() throws Exception {
        // Two tasks, so that taskRows can show that the delete also removes a project's tasks.
        long id = addProjectWithTasks("Move", 2);
        swipeFirstCard();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_dialog_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK deletes. After the idle, both the card and its task rows are gone and the empty state
        // is back.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, taskRows(id));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iconImage).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void cancelledOrDismissedDeleteKeepsTheCard() throws Exception {
        long id = addProjectWithTasks("Trip", 1);
        swipeFirstCard();
        // While the dialog asks, the card stays slid out by more than 100 px.
        assertTrue(card(0).getRoot().getTranslationX() > 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        swipeFirstCard();
        // This time the dialog is cancelled itself, as by back or a tap outside, not through a
        // button.
        ShadowDialog.getLatestDialog().cancel();
        // Frames let the card animate back before its position is read.
        for (int i = 0; i < 8; i++) {
            frames();
        }

        assertEquals(0f, card(0).getRoot().getTranslationX(), 0.1f);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Trip", card(0).titleText.getText().toString());
        assertEquals(1, taskRows(id));
    }

    @Test
    public void deleteThatRemovesNoRowShowsTheSnackbar() throws Exception {
        // No tasks, so removing the project row by hand leaves nothing else behind.
        long id = addProjectWithTasks("Gone", 0);
        // Removed behind the app's back: its list is not told, and its delete then finds no row.
        try (ProjectDatabaseHelper helper = ProjectDatabaseHelper.Companion.getInstance(activity)) {
            helper.getWritableDatabase().delete("project", "id = ?", new String[] {String.valueOf(id)});
        }
        swipeFirstCard();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        // The message is searched for in the whole window's view tree. The card stays because the
        // list was never told of the removal.
        assertNotNull(findText(activity.getWindow().getDecorView(), "Item not found or error0"));
    }

    @Test
    public void aboutMenuOpensTheVersionDialog() {
        // clickMenuItem calls the activity's menu handling directly. The idle commits the about
        // dialog fragment so it can be found by its tag.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("about")).getDialog();

        assertEquals("release", ((TextView) dialog.findViewById(R.id.secondText)).getText().toString());
        assertEquals("1.3.2", ((TextView) dialog.findViewById(R.id.seventhText)).getText().toString());
        // Each value stands right under its label: "release" under Build, "1.3.2" under Version.
        ViewGroup content = (ViewGroup) dialog.findViewById(R.id.secondText).getParent();
        // Sibling order in the same parent: each value's index is its label's index plus one.
        assertEquals(content.indexOfChild(dialog.findViewById(R.id.fifthText)) + 1, content.indexOfChild(dialog.findViewById(R.id.secondText)));
        assertEquals(content.indexOfChild(dialog.findViewById(R.id.sixthText)) + 1, content.indexOfChild(dialog.findViewById(R.id.seventhText)));
        assertEquals(2132017163, R.style.AboutDialogStyle);
        // The dialog's context is themed with AboutDialogStyle itself, not with the activity's
        // theme.
        assertEquals(R.style.AboutDialogStyle, ((android.view.ContextThemeWrapper) dialog.getContext()).getThemeResId());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     * It returns the first match in child order, or null when there is none. contentEquals
     * compares by characters, so styled text also matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

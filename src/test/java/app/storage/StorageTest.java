/*
 * Robolectric tests for the project and task database. They cover the schema of a fresh install,
 * the upgrade from version 1, the wipe on downgrade, and the repository's inserts, updates,
 * deletes and live queries. Every test reaches the same database through the helper's singleton,
 * and setUp installs a test WorkManager first.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.observables.ConnectableObservable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Any WorkManager.getInstance call in the code under test finds this test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
    }

    private ProjectDatabaseHelper helper() {
        // One shared helper, so a test that closes the database reopens it by asking again.
        return ProjectDatabaseHelper.Companion.getInstance(context);
    }

    private static List<String> names(SQLiteDatabase db, String type) {
        List<String> names = new ArrayList<>();
        // Leaves out SQLite's own sqlite_ objects and Android's android_metadata table, so only
        // the app's schema is listed.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", new String[] {type})) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    private static Project project(String title) {
        // insertProject returns the stored id, and the tests use that in place of this 0.
        return new Project(0, title, "goal", "0", false, false, 0, 0, 0, 0, 0, null, null);
    }

    @Test
    public void newDatabaseHasBothTablesAndTheIndex() {
        SQLiteDatabase db = helper().getWritableDatabase();
        // Sorted because sqlite_master gives no set order; exactly these two tables must exist.
        assertEquals(List.of("project", "tasks"), names(db, "table").stream().sorted().toList());
        assertEquals(List.of("task_project_id_index"), names(db, "index"));
        // A fresh database is created directly at version 2.
        assertEquals(2, db.getVersion());
    }

    @Test
    public void upgradeFromVersionOneRunsTheAssetScriptAndDowngradeWipes() {
        // Builds a version 1 file by hand under the name the helper opens. It has the old *_jobid
        // columns and one project row, and is closed so the helper's next open runs the upgrade.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("milestones.db"), null);
        v1.execSQL("CREATE TABLE project(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,title TEXT NOT NULL,goal TEXT,type INTEGER NOT NULL DEFAULT 0,is_complete INTEGER NOT NULL DEFAULT 0,is_priority INTEGER NOT NULL DEFAULT 0,due_date INTEGER,reminder_time INTEGER,reminder_interval INTEGER,due_date_jobid INTEGER,reminder_time_jobid INTEGER)");
        v1.execSQL("CREATE TABLE tasks(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,project_id INTEGER NOT NULL,task_title TEXT NOT NULL,description TEXT,complete INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(project_id) REFERENCES project(id) ON UPDATE CASCADE ON DELETE CASCADE)");
        v1.execSQL("INSERT INTO project(title, goal) VALUES ('old', 'kept')");
        v1.setVersion(1);
        v1.close();

        // The default locale is swapped only around the open and restored in finally, so a failure
        // cannot leak it into later tests. The upgrade must come out the same when numbers are
        // formatted with other digits.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG")); // a locale whose digits are not 0-9
        SQLiteDatabase db;
        try {
            db = helper().getWritableDatabase();
        } finally {
            Locale.setDefault(locale);
        }
        // Version 2 adds the two job uuid columns to project.
        assertTrue(columns(db, "project").containsAll(List.of("due_date_job_uuid", "reminder_time_job_uuid")));
        // The existing row and its goal survive the upgrade.
        try (Cursor c = db.rawQuery("SELECT goal FROM project", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
        }
        // Marks the file as newer than the helper knows, so the next open takes the downgrade
        // path.
        db.setVersion(3);
        db.close();

        db = helper().getWritableDatabase();
        // The downgrade rebuilds the database at version 2 with no rows, and the index exists
        // again.
        assertEquals(2, db.getVersion());
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM project", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
        assertEquals(List.of("task_project_id_index"), names(db, "index"));
    }

    @Test
    public void repositoryWritesProjectsAndTasksAndQueriesFollowWrites() {
        // The trampoline scheduler runs queries on the calling thread, so results are ready when
        // each call returns.
        ProjectTaskRepository repository = new SqlProjectTaskRepository(
                new SqlBrite.Builder().build().wrapDatabaseHelper(helper(), Schedulers.trampoline()));
        long projectId = repository.insertProject(project("First"));
        long otherId = repository.insertProject(project("Second"));

        TestObserver<Object> tasks = new TestObserver<>();
        // Subscribe before connect, so the first emission, the current empty list, reaches the
        // observer.
        ConnectableObservable query = repository.getTasksByProjectId(projectId);
        query.subscribe(tasks);
        query.connect();
        // Lets work posted to the main looper run before the values are counted.
        shadowOf(Looper.getMainLooper()).idle();
        tasks.assertValueCount(1);

        long first = repository.insertTask(new Task(0, projectId, "one", "d1", true));
        long second = repository.insertTask(new Task(0, projectId, "two", "d2", false));
        repository.insertTask(new Task(0, projectId, "three", "d3", false));
        repository.insertTask(new Task(0, otherId, "other", "d", false));
        shadowOf(Looper.getMainLooper()).idle();
        // 1 initial + 4 inserts = 5 values. Every write to tasks re-runs the query, even the
        // insert for the other project.
        tasks.assertValueCount(5);
        List<?> latest = (List<?>) tasks.values().get(4);
        // Only projectId's three tasks are in the latest list.
        assertEquals(3, latest.size());
        // The first task was passed with complete true, yet the test expects the stored row to be
        // open. That is also why getFirstTaskNotComplete returns it below.
        assertFalse("a new task starts incomplete", ((Task) latest.get(0)).isComplete());

        Task firstOpen = (Task) repository.getFirstTaskNotComplete(projectId).blockingGet();
        assertEquals(first, firstOpen.getId());
        // updateTask returns the number of rows changed. Marking the first task done makes the
        // second one the first open task.
        assertEquals(1, repository.updateTask(new Task(first, projectId, "one!", "d1", true)));
        firstOpen = (Task) repository.getFirstTaskNotComplete(projectId).blockingGet();
        assertEquals(second, firstOpen.getId());
        // getTask is connectable too. autoConnect starts it on subscribe, and blockingFirst takes
        // its current value.
        Task updated = (Task) ((ConnectableObservable<?>) repository.getTask(first)).autoConnect().blockingFirst();
        assertEquals("one!", updated.getTitle());
        assertTrue(updated.isComplete());

        Project stored = (Project) repository.getProjectSingle(projectId).blockingGet();
        // The changed title and due date are read back through getProjectSingle.
        assertEquals(1, repository.updateProject(new Project(projectId, "Renamed", "g", "0", false, true, 5L, 6L, 1, 2, 3, new byte[] {1}, null)));
        stored = (Project) repository.getProjectSingle(projectId).blockingGet();
        assertEquals("Renamed", stored.projectTitle);
        assertEquals(5L, stored.dueDateMillis);

        assertEquals(1, repository.deleteTask(new Task(second, projectId, "", "", false)));
        assertEquals(1, repository.deleteProject(stored));
        // A second delete finds nothing and returns 0 rather than failing.
        assertEquals(0, repository.deleteProject(stored));
        // Of the four tasks, second was deleted directly and the other two of projectId went with
        // their project, leaving only otherId's task.
        try (Cursor c = helper().getReadableDatabase().rawQuery("SELECT project_id FROM tasks", null)) {
            assertEquals("the project's tasks go with it", 1, c.getCount());
            c.moveToFirst();
            assertEquals(otherId, c.getLong(0));
        }
    }
}

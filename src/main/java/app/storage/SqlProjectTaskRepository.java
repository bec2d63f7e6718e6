/*
 * Implements the project and task repository on a BriteDatabase. Each read builds a query tied to
 * one table name, so the stream re-runs and emits again when that table changes through the same
 * BriteDatabase; rows become Project or Task objects through the two mapper functions, which read
 * columns with CursorReader. Observable reads end in publish(), so nothing is queried until the
 * caller connects. Writes build ContentValues through the values builders and run directly on the
 * calling thread, returning the row id or affected-row count.
 */
package app.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqlbrite2.BriteDatabase;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public final class SqlProjectTaskRepository implements ProjectTaskRepository {
  public static final Companion Companion = new Companion(null);
  private static String SELECT_ALL_PROJECTS = "SELECT * FROM project ORDER BY id ASC";
  private static String SELECT_PROJECT_BY_ID = "SELECT *  FROM project WHERE id = ? LIMIT 1";
  /**
   * Mapper adapters: sqlbrite hands each row's Cursor to these Function instances, which delegate
   * to mapProject and mapTask.
   */
  private static final Function MILESTONE_MAPPER = cursor -> mapProject((Cursor) cursor);
  /**
   * Names exactly the five columns mapTask reads; TASKS_BASE selects every column, which serves
   * the same mapper.
   */
  private static String TASK_SELECT = "SELECT id, project_id, task_title, description, complete FROM tasks";
  private static String TASKS_BASE = "SELECT *  FROM tasks";
  private static String TASK_BY_ID = "SELECT *  FROM tasks WHERE id = ?";
  /**
   * Lowest-id task of a project whose complete flag is 0; LIMIT 1 keeps at most one row for
   * mapToOne.
   */
  private static String FIRST_INCOMPLETE_TASK = "SELECT *  FROM tasks WHERE project_id = ? AND complete = 0 ORDER BY id ASC LIMIT 1";
  private static final Function TASK_MAPPER = cursor -> mapTask((Cursor) cursor);
  private final BriteDatabase db;

  public SqlProjectTaskRepository(BriteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
    this.db = db;
  }

  /**
   * Reads every project column from the cursor's current row in table order and passes them
   * positionally to the Project constructor, so the argument order must match that constructor's
   * parameters.
   */
  private static final Project mapProject(Cursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    CursorReader cursorReader = CursorReader.INSTANCE;
    long id = cursorReader.readLong(cursor, "id");
    String projectTitle = cursorReader.readString(cursor, "title");
    String projectGoal = cursorReader.readString(cursor, "goal");
    String projectType = cursorReader.readString(cursor, "type");
    boolean complete = cursorReader.readBoolean(cursor, "is_complete");
    boolean priority = cursorReader.readBoolean(cursor, "is_priority");
    long dueDateMillis = cursorReader.readLong(cursor, "due_date");
    long reminderTimeMillis = cursorReader.readLong(cursor, "reminder_time");
    int nullableInt_reminderInterval = cursorReader.readInt(cursor, "reminder_interval");
    int nullableInt_dueDateJobId = cursorReader.readInt(cursor, "due_date_jobid");
    int nullableInt_reminderTimeJobId = cursorReader.readInt(cursor, "reminder_time_jobid");
    byte[] blob_dueDateJobUuid = cursorReader.readBlob(cursor, "due_date_job_uuid");
    byte[] blob_reminderTimeJobUuid = cursorReader.readBlob(cursor, "reminder_time_job_uuid");
    return new Project(
        id,
        projectTitle,
        projectGoal,
        projectType,
        complete,
        priority,
        dueDateMillis,
        reminderTimeMillis,
        nullableInt_reminderInterval,
        nullableInt_dueDateJobId,
        nullableInt_reminderTimeJobId,
        blob_dueDateJobUuid,
        blob_reminderTimeJobUuid);
  }

  /**
   * Builds a Task from the five task columns; complete is true only when stored as 1.
   */
  private static final Task mapTask(Cursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    CursorReader cursorReader = CursorReader.INSTANCE;
    long id = cursorReader.readLong(cursor, "id");
    long projectId = cursorReader.readLong(cursor, "project_id");
    String title = cursorReader.readString(cursor, "task_title");
    String description = cursorReader.readString(cursor, "description");
    boolean complete = cursorReader.readBoolean(cursor, "complete");
    return new Task(id, projectId, title, description, complete);
  }

  @Override
  public ConnectableObservable getTasks() {
    Timber.d("getTasks()");
    ConnectableObservable observable = db.createQuery("tasks", TASK_SELECT)
        .mapToList(TASK_MAPPER)
        .observeOn(AndroidSchedulers.mainThread())
        .publish();
    Intrinsics.checkNotNullExpressionValue(observable, "publish(...)");
    return observable;
  }

  @Override
  public ConnectableObservable getTasksByProjectId(long projectId) {
    Timber.d("getTasksByProjectId()");
    // The project id is bound as the ? argument rather than concatenated into the SQL.
    String tasksSelect = TASKS_BASE + " WHERE project_id = ?";
    ConnectableObservable observable = db.createQuery("tasks", tasksSelect, String.valueOf(projectId))
        .mapToList(TASK_MAPPER)
        .observeOn(AndroidSchedulers.mainThread())
        .publish();
    Intrinsics.checkNotNullExpressionValue(observable, "publish(...)");
    return observable;
  }

  @Override
  public ConnectableObservable getMilestones() {
    Timber.d("getMilestones()");
    ConnectableObservable observable = db.createQuery("project", SELECT_ALL_PROJECTS)
        .mapToList(MILESTONE_MAPPER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .publish();
    Intrinsics.checkNotNullExpressionValue(observable, "publish(...)");
    return observable;
  }

  @Override
  public int deleteProject(Project project) {
    Intrinsics.checkNotNullParameter(project, "project");
    // Returns the number of deleted rows, 0 when no project has that id; with foreign keys on, the
    // project's tasks are deleted by cascade.
    return db.delete(
        "project",
        "id = ?",
        String.valueOf(project.id));
  }

  @Override
  public int updateProject(Project project) {
    Intrinsics.checkNotNullParameter(project, "project");
    // All twelve non-id project fields are passed to the builder, so an update rewrites every
    // stored field of the matching row.
    ContentValues contentValues = new ProjectValuesBuilder()
        .setProjectTitle(project.projectTitle)
        .setProjectGoal(project.projectGoal)
        .setProjectType(project.projectType)
        .setComplete(project.complete)
        .setPriority(project.priority)
        .setDueDateMillis(project.dueDateMillis)
        .setReminderTimeMillis(project.reminderTimeMillis)
        .setReminderInterval(project.reminderInterval)
        .setDueDateJobId(project.dueDateJobId)
        .setReminderTimeJobId(project.reminderTimeJobId)
        .setDueDateJobUuid(project.dueDateJobUuid)
        .setReminderTimeJobUuid(project.reminderTimeJobUuid)
        .getValues();
    // The 0 argument is SQLiteDatabase.CONFLICT_NONE; the row is matched by id, and the count of
    // updated rows, 0 or 1, is returned.
    return db.update(
        "project",
        contentValues,
        0,
        "id = ?",
        String.valueOf(project.id)
    );
  }

  @Override
  public long insertProject(Project project) {
    Intrinsics.checkNotNullParameter(project, "project");
    ContentValues contentValues = new ProjectValuesBuilder()
        .setProjectTitle(project.projectTitle)
        .setProjectGoal(project.projectGoal)
        .setProjectType(project.projectType)
        .setComplete(project.complete)
        .setPriority(project.priority)
        .setDueDateMillis(project.dueDateMillis)
        .setReminderTimeMillis(project.reminderTimeMillis)
        .setReminderInterval(project.reminderInterval)
        .setDueDateJobId(project.dueDateJobId)
        .setReminderTimeJobId(project.reminderTimeJobId)
        .setDueDateJobUuid(project.dueDateJobUuid)
        .setReminderTimeJobUuid(project.reminderTimeJobUuid)
        .getValues();
    // Returns the id of the new row, which AUTOINCREMENT assigns, so any id on the passed project
    // is not used.
    return db.insert(
        "project",
        contentValues,
        0
    );
  }

  @Override
  public int updateTask(Task task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // Only title, description and complete are passed to the builder; the row is matched by the
    // task's id.
    String id = String.valueOf(task.getId());
    String[] taskFilterValues = new String[] { id };
    ContentValues contentValues = new TaskValuesBuilder()
        .setTitle(task.getTitle())
        .setDescription(task.getDescription())
        .setComplete(task.isComplete())
        .getValues();
    return db.update(
        "tasks",
        contentValues,
        0,
        "id = ?",
        taskFilterValues);
  }

  @Override
  public Single getFirstTaskNotComplete(long projectId) {
    Timber.d("getFirstTaskNotComplete()");
    // take(1) then singleOrError turn the live query into a one-shot result: the Single takes the
    // first mapped task and does not follow later changes.
    return db.createQuery(
            "tasks",
            FIRST_INCOMPLETE_TASK,
            String.valueOf(projectId))
        .mapToOne(TASK_MAPPER)
        .take(1)
        .singleOrError();
  }

  @Override
  public int deleteTask(Task task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // Returns how many task rows were deleted, 0 or 1 since id is the primary key.
    return db.delete(
        "tasks",
        "id = ?",
        String.valueOf(task.getId())
    );
  }

  @Override
  public ConnectableObservable getTask(long taskId) {
    Timber.d("getTask()");
    // Unlike the list queries, no observeOn is applied, so results are not moved to the main
    // thread.
    ConnectableObservable observable =
        db.createQuery(
            "tasks",
            TASK_BY_ID,
            String.valueOf(taskId))
        .mapToOne(TASK_MAPPER)
        .publish();
    Intrinsics.checkNotNullExpressionValue(observable, "publish(...)");
    return observable;
  }

  @Override
  public ConnectableObservable getProject(long projectId) {
    Timber.d("getProject()");
    // Subscribes on the io scheduler but, unlike getMilestones, does not switch results to the
    // main thread.
    ConnectableObservable observable = db.createQuery(
            "project",
            SELECT_PROJECT_BY_ID,
            String.valueOf(projectId)
        )
        .mapToOne(MILESTONE_MAPPER)
        .subscribeOn(Schedulers.io())
        .publish();
    Intrinsics.checkNotNullExpressionValue(observable, "publish(...)");
    return observable;
  }

  @Override
  public long insertTask(Task task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // Only project id, title and description are passed to the builder; the new row id comes back
    // from the insert.
    ContentValues contentValues = new TaskValuesBuilder()
        .setProjectId(task.getProjectId())
        .setTitle(task.getTitle())
        .setDescription(task.getDescription())
        .getValues();
    return db.insert(
        "tasks",
        contentValues,
        0
    );
  }

  @Override
  public Single getProjectSingle(long projectId) {
    Timber.d("getProjectSingle()");
    // Same query and mapper as getProject, but reduced to its first result as a Single with no
    // scheduler change.
    return db.createQuery(
            "project",
            SELECT_PROJECT_BY_ID,
            String.valueOf(projectId)
        )
        .mapToOne(MILESTONE_MAPPER)
        .take(1)
        .singleOrError();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}

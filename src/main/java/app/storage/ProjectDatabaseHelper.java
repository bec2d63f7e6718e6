/*
 * Opens and maintains the SQLite file milestones.db at schema version 2. Creating it builds the
 * project and tasks tables, upgrading runs one bundled asset script per version step, and
 * downgrading drops both tables, cancels all WorkManager work and rebuilds the schema. Foreign
 * keys are switched on for each connection so task rows follow their project.
 * Companion.getInstance is the public way to obtain a helper.
 */
package app.storage;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import androidx.work.WorkManager;

import timber.log.Timber;

public final class ProjectDatabaseHelper extends SQLiteOpenHelper {
  public static final Companion Companion = new Companion(null);
  private final Context context;
  private final WorkManager store;

  private ProjectDatabaseHelper(Context context) {
    // Version 2 is what SQLiteOpenHelper compares with the stored version to choose onCreate,
    // onUpgrade or onDowngrade.
    super(context, "milestones.db", null, 2);
    this.context = context;
    WorkManager workManager = WorkManager.getInstance(context);
    Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
    this.store = workManager;
  }

  public ProjectDatabaseHelper(Context context, DefaultConstructorMarker marker) {
    this(context);
  }

  /**
   * Drops the tables, cancels all scheduled work, then rebuilds the schema with onCreate; IF
   * EXISTS lets this run even when a table is already missing.
   */
  private final void resetDatabase(SQLiteDatabase db) {
    Timber.d("Clearing db and recreating");
    db.execSQL("DROP TABLE IF EXISTS tasks");
    db.execSQL("DROP TABLE IF EXISTS project");
    clearStore();
    onCreate(db);
  }

  private final void clearStore() {
    this.store.cancelAllWork();
  }

  /**
   * Splits a script into statements by line: lines accumulate, newline included, until one ends
   * with a semicolon, then the accumulated text runs as one execSQL call. A statement spanning
   * three lines runs once its third line ends with ';'; text after the last semicolon is never
   * executed.
   */
  private final void executeStatements(SQLiteDatabase db, BufferedReader file) throws IOException {
    StringBuilder scriptStatement = new StringBuilder();
    while (true) {
      String line = file.readLine();
      String lineRead = line;
      if (lineRead == null) {
        return;
      }
      scriptStatement = scriptStatement.append(lineRead).append("\n");
      if (StringsKt.endsWith(lineRead, ";", false)) {
        db.execSQL(scriptStatement.toString());
        scriptStatement = new StringBuilder();
      }
    }
  }

  private final void runMigrationScript(SQLiteDatabase db, Context context, String fileName) {
    // An empty name is logged and skipped rather than passed to the asset manager.
    if (TextUtils.isEmpty(fileName)) {
      Timber.d("SQL script file name is empty");
      return;
    }
    Timber.d("Script found. Executing...");
    AssetManager assetManager = context.getAssets();
    try {
      // A missing asset makes open throw IOException, which the outer catch logs, so that version
      // step is skipped and onUpgrade moves on to the next one.
      InputStreamReader isr = new InputStreamReader(assetManager.open(fileName));
      try {
        BufferedReader reader = new BufferedReader(isr);
        try {
          BufferedReader file = reader;
          executeStatements(db, file);
        } catch (Throwable e) {
          // Close the reader, passing along the failure that ended the read
          CloseableKt.closeFinally(reader, e);
          throw e;
        }
        CloseableKt.closeFinally(reader, null);
      } catch (Throwable e) {
        CloseableKt.closeFinally(isr, e);
        throw e;
      }
      CloseableKt.closeFinally(isr, null);
    } catch (IOException e) {
      Timber.e(e, "IOException: " + e.getMessage());
    }
  }

  @Override
  public void onConfigure(SQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
    super.onConfigure(db);
    // Enforces the tasks table's foreign key, so deleting or renumbering a project cascades to its
    // tasks; SQLite leaves foreign keys off unless asked.
    db.setForeignKeyConstraintsEnabled(true);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
    Timber.d("onCreate");
    db.execSQL("CREATE TABLE project(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,title TEXT NOT NULL,goal TEXT,type INTEGER NOT NULL DEFAULT 0,is_complete INTEGER NOT NULL DEFAULT 0,is_priority INTEGER NOT NULL DEFAULT 0,due_date INTEGER,reminder_time INTEGER,reminder_interval INTEGER,due_date_jobid INTEGER,reminder_time_jobid INTEGER,due_date_job_uuid BINARY(16),reminder_time_job_uuid BINARY(16))");
    // Each task must reference an existing project id; ON DELETE CASCADE removes a project's tasks
    // with it.
    db.execSQL("CREATE TABLE tasks(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,project_id INTEGER NOT NULL,task_title TEXT NOT NULL,description TEXT,complete INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(project_id) REFERENCES project(id) ON UPDATE CASCADE ON DELETE CASCADE)");
    db.execSQL("CREATE INDEX task_project_id_index ON tasks (project_id)");
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Intrinsics.checkNotNullParameter(db, "db");
    resetDatabase(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Intrinsics.checkNotNullParameter(db, "db");
    Timber.d("Updating table from " + oldVersion + " to " + newVersion);
    while (oldVersion < newVersion) {
      // Runs one script per step, e.g. going from 1 to 3 looks for from_1_to_2.sql then
      // from_2_to_3.sql; Locale.ROOT keeps the digits in plain ASCII whatever the device locale.
      String scriptFileName = String.format(Locale.ROOT, "from_%d_to_%d.sql", oldVersion, oldVersion + 1);
      Intrinsics.checkNotNullExpressionValue(scriptFileName, "format(...)");
      Timber.d("Looking for migration file: %s", scriptFileName);
      runMigrationScript(db, this.context, scriptFileName);
      oldVersion++;
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }

    /**
     * Passes the application context rather than the caller's, so the helper and its WorkManager
     * are tied to the application; each call builds a new helper.
     */
    public final synchronized ProjectDatabaseHelper getInstance(Context ctx) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Context applicationContext = ctx.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      return new ProjectDatabaseHelper(applicationContext, null);
    }
  }
}

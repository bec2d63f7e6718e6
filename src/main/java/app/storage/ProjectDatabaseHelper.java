package app.storage;

import D3.u_2;

import R3.m_2;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;

import androidx.work.WorkManager;

/**
 * Opens milestones.db at schema version 2. Raising the version runs migration scripts from assets,
 * and lowering it wipes everything.
 */
public final class ProjectDatabaseHelper extends SQLiteOpenHelper {
  public static final Companion Companion = new Companion(null);
  private final Context context;
  private final WorkManager store;

  private ProjectDatabaseHelper(Context context) {
    super(context, "milestones.db", null, 2);
    this.context = context;
    WorkManager workManager = WorkManager.getInstance(context);
    m_2.e(workManager, "getInstance(...)");
    this.store = workManager;
  }

  public ProjectDatabaseHelper(Context context, R3.g_2 marker) {
    this(context);
  }

  /**
   * tasks is dropped first because it references project. The store is cleared along with the
   * tables and the schema rebuilt, so all data is lost.
   */
  private final void resetDatabase(SQLiteDatabase db) {
    o4.a_2.a.a("Clearing db and recreating");
    db.execSQL("DROP TABLE IF EXISTS tasks");
    db.execSQL("DROP TABLE IF EXISTS project");
    clearStore();
    onCreate(db);
  }

  private final void clearStore() {
    this.store.cancelAllWork();
  }

  /**
   * Lines are buffered with their newlines until the check on a line passes; the buffer then runs
   * as one statement and restarts. Text after the last such line is never executed.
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
      if (Z3.g_2.j(lineRead, ";", false, 2, null)) {
        db.execSQL(scriptStatement.toString());
        scriptStatement = new StringBuilder();
      }
    }
  }

  private final void runMigrationScript(SQLiteDatabase db, Context context, String fileName) {
    // An empty name only logs, and nothing runs.
    if (TextUtils.isEmpty(fileName)) {
      o4.a_2.a.a("SQL script file name is empty");
      return;
    }
    o4.a_2.a.a("Script found. Executing...");
    AssetManager assetManager = context.getAssets();
    try {
      // A missing script or any read failure is an IOException that is only logged, so onUpgrade
      // carries on to the next step. SQL errors from execSQL still propagate.
      InputStreamReader isr = new InputStreamReader(assetManager.open(fileName));
      try {
        BufferedReader reader = new BufferedReader(isr);
        try {
          BufferedReader file = reader;
          executeStatements(db, file);
          u_2 unit = u_2.a;
        } catch (Throwable e) {
          // Close the reader, passing along the failure that ended the read
          O3.a_2.a(reader, e);
          throw e;
        }
        O3.a_2.a(reader, null);
      } catch (Throwable e) {
        O3.a_2.a(isr, e);
        throw e;
      }
      O3.a_2.a(isr, null);
    } catch (IOException e) {
      o4.a_2.a.d(e, "IOException: " + e.getMessage());
    }
  }

  @Override
  public void onConfigure(SQLiteDatabase db) {
    m_2.f(db, "db");
    super.onConfigure(db);
    // SQLite keeps foreign keys off per connection unless enabled, and the cascade on tasks
    // depends on them.
    db.setForeignKeyConstraintsEnabled(true);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    m_2.f(db, "db");
    o4.a_2.a.a("onCreate");
    db.execSQL("CREATE TABLE project(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,title TEXT NOT NULL,goal TEXT,type INTEGER NOT NULL DEFAULT 0,is_complete INTEGER NOT NULL DEFAULT 0,is_priority INTEGER NOT NULL DEFAULT 0,due_date INTEGER,reminder_time INTEGER,reminder_interval INTEGER,due_date_jobid INTEGER,reminder_time_jobid INTEGER,due_date_job_uuid BINARY(16),reminder_time_job_uuid BINARY(16))");
    // Deleting or renumbering a project carries over to its tasks.
    db.execSQL("CREATE TABLE tasks(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,project_id INTEGER NOT NULL,task_title TEXT NOT NULL,description TEXT,complete INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(project_id) REFERENCES project(id) ON UPDATE CASCADE ON DELETE CASCADE)");
    // Backs the lookups of tasks by project_id.
    db.execSQL("CREATE INDEX task_project_id_index ON tasks (project_id)");
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    m_2.f(db, "db");
    // Any downgrade drops all tables and their data.
    resetDatabase(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    m_2.f(db, "db");
    o4.a_2.a.a("Updating table from " + oldVersion + " to " + newVersion);
    // Runs one script per version step. Upgrading from 1 to 3 runs from_1_to_2.sql, then
    // from_2_to_3.sql.
    while (oldVersion < newVersion) {
      String scriptFileName = String.format(Locale.ROOT, "from_%d_to_%d.sql", Arrays.copyOf(new Object[]{oldVersion, oldVersion + 1}, 2));
      m_2.e(scriptFileName, "format(...)");
      o4.a_2.a.a("Looking for migration file: %s", scriptFileName);
      runMigrationScript(db, this.context, scriptFileName);
      oldVersion++;
    }
  }

  public static final class Companion {
    public Companion(R3.g_2 marker) {
      this();
    }

    private Companion() {
    }

    /**
     * Uses the application context so no shorter-lived context is retained. A new helper is built
     * on every call.
     */
    public final synchronized ProjectDatabaseHelper getInstance2(Context ctx) {
      m_2.f(ctx, "ctx");
      Context applicationContext = ctx.getApplicationContext();
      m_2.e(applicationContext, "getApplicationContext(...)");
      return new ProjectDatabaseHelper(applicationContext, null);
    }
  }
}

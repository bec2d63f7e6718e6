/*
 * The SqlBrite from provideSqlBrite is the input to provideBriteDatabase, which wraps the helper
 * returned by ProjectDatabaseHelper.Companion.getInstance for the given context.
 */
package app.modules;

import android.content.Context;

import app.storage.ProjectDatabaseHelper;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.schedulers.Schedulers;

/**
 * Provides the reactive database: the SqlBrite wrapper factory and, from it, the app's database
 * helper wrapped for reactive queries.
 */
public final class JobModule {

    /**
     * Each call builds a new SqlBrite with the builder's default settings.
     */
    public SqlBrite provideSqlBrite() {
        return new SqlBrite.Builder().build();
    }

    /**
     * Queries run off the main thread, on one thread, so they answer in the order they are made.
     */
    public BriteDatabase provideBriteDatabase(SqlBrite sqlBrite, Context context) {
        return sqlBrite.wrapDatabaseHelper(ProjectDatabaseHelper.Companion.getInstance(context), Schedulers.single());
    }
}

package app.modules;

import android.content.Context;

import app.storage.ProjectDatabaseHelper;

import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.schedulers.Schedulers;

/**
 * Provides the reactive database: the SqlBrite wrapper factory and, from it, the app's database
 * helper wrapped for reactive queries.
 */
public final class JobModule {

    public S2.e_2 provideSqlBrite() {
        return new S2.e_2(new SqlBrite.Builder().build());
    }

    /**
     * Queries run off the main thread, on one thread, so they answer in the order they are made.
     */
    public S2.a_2 provideBriteDatabase(S2.e_2 sqlBrite, Context context) {
        return sqlBrite.a(ProjectDatabaseHelper.Companion.getInstance2(context), Schedulers.single());
    }
}

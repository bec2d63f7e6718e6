/*
 * Passes module, sqlBrite and context straight to provideBriteDatabase; checkNotNull turns a null
 * result into a NullPointerException, so callers always receive a database.
 */
package app.modules;

import android.content.Context;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;
import dagger.internal.Preconditions;

/**
 * Factory for JobModule's reactive database around ProjectDatabaseHelper.
 */
public final class NotificationFactory {
    private NotificationFactory() {
    }

    public static BriteDatabase provide(JobModule module, SqlBrite sqlBrite, Context context) {
        return Preconditions.checkNotNull(module.provideBriteDatabase(sqlBrite, context));
    }
}

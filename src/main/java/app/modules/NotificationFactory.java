package app.modules;

import android.content.Context;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

/**
 * Factory for JobModule's reactive database around ProjectDatabaseHelper.
 */
public final class NotificationFactory {
    private NotificationFactory() {
    }

    public static BriteDatabase provide(JobModule module, SqlBrite sqlBrite, Context context) {
        return d3.b_2.b(module.provideBriteDatabase(sqlBrite, context));
    }
}

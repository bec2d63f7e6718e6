package app.modules;

import android.content.Context;

/**
 * Factory for JobModule's reactive database around ProjectDatabaseHelper.
 */
public final class NotificationFactory {
    private NotificationFactory() {
    }

    public static S2.a_2 provide(JobModule module, S2.e_2 sqlBrite, Context context) {
        return d3.b_2.b(module.provideBriteDatabase(sqlBrite, context));
    }
}

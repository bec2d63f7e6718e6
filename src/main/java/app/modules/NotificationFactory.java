package app.modules;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Factory for JobModule's reactive database around ProjectDatabaseHelper.
 */
public final class NotificationFactory {
    private NotificationFactory() {
    }

    public static S2.a_2 provide(JobModule module, S2.e_2 sqlBrite, Context context) {
        return Preconditions.checkNotNull(module.provideBriteDatabase(sqlBrite, context));
    }
}

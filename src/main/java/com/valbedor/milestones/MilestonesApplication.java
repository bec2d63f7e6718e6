/*
 * Sets up the application process for WorkManager and logging. WorkManager gets a configuration
 * whose workers are built by the injected Hilt worker factory. On creation it plants a Timber tree
 * that forwards log calls to Crashlytics, and it turns Crashlytics collection on. The
 * workerFactory field must be assigned before WorkManager first asks for its configuration, or
 * getWorkerFactory throws.
 */
package com.valbedor.milestones;

import app.di.BaseMilestonesApplication;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class MilestonesApplication extends BaseMilestonesApplication implements Configuration.Provider {

    public HiltWorkerFactory workerFactory;

    @Override public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
            .setMinimumLoggingLevel(2)
            .setWorkerFactory(getWorkerFactory())
            .build();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while the field is still null, so the
     * return null after that call is never reached.
     */
    public final HiltWorkerFactory getWorkerFactory() {
        HiltWorkerFactory workerFactory = this.workerFactory;
        if (workerFactory != null) {
            return workerFactory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new CrashlyticsLogTree());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private final class CrashlyticsLogTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Intrinsics.checkNotNullParameter(message, "message");
            // Verbose and debug logs are not sent to Crashlytics
            if (priority == Log.VERBOSE || priority == Log.DEBUG)
                return;

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            Intrinsics.checkNotNullExpressionValue(crashlytics, "getInstance(...)");
            crashlytics.log(message);
            // Every call above debug priority is both logged and recorded as a non-fatal report.
            // When t is null, as in Timber.i("saved"), a new Exception carrying "saved" is
            // recorded instead.
            crashlytics.recordException(t == null ? new Exception(message) : t);
        }
    }
}

package com.valbedor.milestones;

import app.di.BaseMilestonesApplication;

import R3.m_2;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Supplies WorkManager's configuration on demand, so workers are built through the injected
 * workerFactory.
 */
public class MilestonesApplication extends BaseMilestonesApplication implements Configuration.Provider {

    public HiltWorkerFactory workerFactory;

    @Override public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
            .setMinimumLoggingLevel(2)
            .setWorkerFactory(getWorkerFactory())
            .build();
    }

    public final HiltWorkerFactory getWorkerFactory() {
        HiltWorkerFactory workerFactory = this.workerFactory;
        if (workerFactory != null) {
            return workerFactory;
        } else {
            m_2.s("workerFactory");
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers CrashlyticsLogTree at startup, so log calls from here on can reach
        // Crashlytics.
        o4.a_2.a.n(new CrashlyticsLogTree());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Each log call that passes the priority filter becomes both a breadcrumb and a recorded
     * exception.
     */
    private final class CrashlyticsLogTree extends o4.a_2.b_2 {
        @Override
        protected void k(int priority, String tag, String message, Throwable t) {
            m_2.f(message, "message");
            // Verbose and debug logs are not sent to Crashlytics
            if (priority == 2 || priority == 3)
                return;

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            m_2.e(crashlytics, "getInstance(...)");
            crashlytics.log(message);
            // With no throwable, a new Exception carrying the message is recorded, so every
            // forwarded log still shows up as a non-fatal report.
            crashlytics.recordException(t == null ? new Exception(message) : t);
        }
    }
}

/*
 * Checks that launching the app builds the injected pieces the rest of the app relies on. The
 * first test starts the manifest's launcher activity through StartApp.launch and expects its view
 * model to be built. The second test expects log calls to reach the crash reporter according to
 * their level. The third test expects WorkManager's configured worker factory to build both
 * reminder workers.
 */
package com.valbedor.milestones;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valbedor.milestones.milestones.MilestonesActivity;
import com.valbedor.milestones.reminders.ExactJob;
import com.valbedor.milestones.reminders.PeriodicJob;

import logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsToLauncherScreenWithInjectedViewModel() throws Exception {
        // launch also idles the main looper for about a second, so the activity and its first
        // queries have settled before the assertions run.
        Activity activity = StartApp.launch();

        MilestonesApplication application = (MilestonesApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.getWorkerFactory());
        assertTrue(activity instanceof MilestonesActivity);
        MilestonesActivity milestones = (MilestonesActivity) activity;
        // MilestonesViewModel takes a repository, so only the Hilt factory over the app component builds it.
        assertNotNull(milestones.getViewModel());
    }

    @Test
    public void warningsReachCrashReporterButDebugLogsDoNot() {
        // MilestonesApplication.onCreate planted the tree that forwards log calls to the reporter.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        Logger.INSTANCE.warn("disk almost full");
        Logger.debug("list refreshed");

        // A warning is both written to the reporter's log and recorded as an exception whose
        // message is the warning text, while a debug call leaves no log line.
        assertTrue(crashlytics.getLogs().contains("disk almost full"));
        assertFalse(crashlytics.getLogs().contains("list refreshed"));
        assertTrue(crashlytics.getRecordedExceptions().stream()
                .anyMatch(t -> "disk almost full".equals(t.getMessage())));
    }

    @Test
    public void workManagerBuildsTheReminderWorkersThroughTheInjectedFactory() {
        MilestonesApplication application = (MilestonesApplication) RuntimeEnvironment.getApplication();
        // The factory comes from the configuration WorkManager itself reads, so these workers are
        // built the same way as scheduled ones.
        androidx.work.WorkerFactory factory = application.getWorkManagerConfiguration().getWorkerFactory();

        // Passing the factory makes the builder create the worker through it, so the worker's
        // constructor dependencies must be available there.
        ListenableWorker exact = TestListenableWorkerBuilder.from(application, ExactJob.class)
                .setWorkerFactory(factory).build();
        ListenableWorker periodic = TestListenableWorkerBuilder.from(application, PeriodicJob.class)
                .setWorkerFactory(factory).build();

        assertTrue(exact instanceof ExactJob);
        assertTrue(periodic instanceof PeriodicJob);
    }
}

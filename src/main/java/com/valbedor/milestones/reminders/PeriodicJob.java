/*
 * Delivers a recurring project reminder and chains the next one as WorkManager work. createWork
 * reads the project id, stores the WorkManager instance in a field, zips the first uncompleted
 * task with the project and maps the pair. In the normal case the scheduler gets a REMINDER_DATE
 * reminder. scheduleReminder then enqueues a one-time PeriodicJob for the next period and saves
 * the project with the new reminder time and the new request id. On API 33 and above without
 * notification permission, the pending reminder work is cancelled, the project is rewritten and
 * the chain ends with failure.
 */
package com.valbedor.milestones.reminders;

import app.storage.Project;
import app.storage.ProjectTaskRepository;

import app.ui3.UuidUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import core.ReminderScheduler;

import logging.Logger;

import java.util.concurrent.TimeUnit;

/* The PeriodicJob runs when a periodic reminder is due. After the reminder is handed to the scheduler,
    the same worker is enqueued again via WorkManager, with the project id as input, to remind the next time.
*/
public final class PeriodicJob extends RxWorker {

    public static final Companion COMPANION = new Companion(null);
    private ProjectTaskRepository dataModel;

    /**
     * Assigned in createWork and read by scheduleReminder. scheduleReminder must therefore run
     * only from the chain createWork builds; otherwise the uninitialized-property exception is
     * thrown.
     */
    private WorkManager workManager;
    /**
     * Turns the new request's UUID into the bytes stored on the project.
     */
    private final UuidUtils serializer;
    private CompositeDisposable subscription;


    public PeriodicJob(Context context, WorkerParameters params, ProjectTaskRepository dataModel) {
        super(context, params);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(dataModel, "dataModel");
        this.dataModel = dataModel;
        this.serializer = new UuidUtils();
    }

    public final ProjectTaskRepository getDataModel() {
        return dataModel;
    }

    /**
     * Computes the next reminder from the stored reminder time, not from the current time, so a
     * late run does not shift the schedule. Example: if daysForPeriod returns 7 for the interval,
     * nextReminderTime is reminderTimeMillis plus 604,800,000 ms.
     */
    private final Result scheduleReminder(Project project) {
        long id = project.id;
        String projectTitle = project.projectTitle;
        String projectGoal = project.projectGoal;
        String projectType = project.projectType;
        boolean completed = project.complete;
        boolean priority = project.priority;
        long dueDateMillis = project.dueDateMillis;
        long reminderTimeMillis = project.reminderTimeMillis;
        int reminderIntervalInPeriods = project.reminderInterval;
        int dueDateJobId = project.dueDateJobId;
        byte[] dueDateJobUuid = project.dueDateJobUuid;
        TimeUnit days = TimeUnit.DAYS;
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        ReminderScheduler notificationScheduler = new ReminderScheduler(context);
        long nextReminderTime = reminderTimeMillis + days.toMillis(notificationScheduler.daysForPeriod(reminderIntervalInPeriods));

        // The same value becomes the next run's initial delay in milliseconds and its
        // REMINDER_TIME input.
        long timeLeft = new UuidUtils().timeLeftFromEpoch(nextReminderTime);
        // EXTRA_ID carries the project id forward, so the next run loads the same project.
        Data inputData = new Data.Builder().putLong("EXTRA_ID", id).putLong("REMINDER_TIME", timeLeft).build();
        Intrinsics.checkNotNullExpressionValue(inputData, "build(...)");
        OneTimeWorkRequest periodicReminderWork = new OneTimeWorkRequest.Builder(PeriodicJob.class)
            .setInputData(inputData)
            .setInitialDelay(timeLeft, TimeUnit.MILLISECONDS).addTag("REMINDER_DATE")
            .build();
        WorkManager workManager = this.workManager;
        if (workManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workManager");
            workManager = null;
        }

        // The enqueue result is not awaited. The request id is already known from the builder, so
        // it can be saved right away.
        Intrinsics.checkNotNullExpressionValue(workManager.enqueue(periodicReminderWork), "enqueue(...)");


        // Rebuilds the project with nextReminderTime, -1 in the position after dueDateJobId, the
        // due-date UUID unchanged and the new request's id as bytes in the last position. The
        // reminder time therefore advances on each run.
        this.dataModel.updateProject(new Project(id, projectTitle, projectGoal, projectType, completed, priority, dueDateMillis, nextReminderTime, reminderIntervalInPeriods, dueDateJobId, -1, dueDateJobUuid, this.serializer.toBytes(periodicReminderWork.getId())));
        // The next run's input is also returned as this run's output data.
        Result result = Result.success(inputData);

        Intrinsics.checkNotNullExpressionValue(result, "success(...)");

        return result;
    }

    @Override
    public Single createWork() {
        Single single;
        Logger.INSTANCE.info("Running PeriodicJob...");

        subscription = new CompositeDisposable();

        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

        ReminderScheduler notificationScheduler = new ReminderScheduler(context);
        // Must be assigned before the chain runs, because scheduleReminder reads the field.
        workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");

        // Absent or negative ids fail at once, without any query.
        long id = getInputData().getLong("EXTRA_ID", -1L);
        if (id < 0) {
            single = Single.just(Result.failure());
            Intrinsics.checkNotNull(single);
        } else {
            // Here the subscribe and dispose hooks wrap only the task query. The project query is
            // subscribed by zipWith and is never added to the container.
            Single doOnDispose = dataModel.getFirstTaskNotComplete(id)
                .doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        subscription.add((Disposable) obj);
                    }
                }).doOnDispose(() -> subscription.clear());

            // PeriodicTitlePairFactory gets the task first and the project second. An error in
            // either query ends the Single with that error before the mapping runs.
            Single<Pair<Project, String>> zipWith = doOnDispose.zipWith(dataModel.getProjectSingle(id), new BiFunction() {
                @Override
                public final Object apply(Object obj, Object obj2) {
                    return createWork$lambda$3(PeriodicTitlePairFactory.INSTANCE, obj, obj2);
                }
            });

            Function1<Pair<Project, String>, Result> subscribe = new Function1<Pair<Project, String>, Result>(){

                @Override
                public final Result invoke(Pair<Project, String> pair) {
                    // On API 33 and above, a reminder is scheduled and the next one enqueued only
                    // when POST_NOTIFICATIONS is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Result retry;
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                            Intrinsics.checkNotNullExpressionValue(pair.first, "first");
                            Intrinsics.checkNotNullExpressionValue(pair.second, "second");

                            notificationScheduler.schedule(pair.first, pair.second, "REMINDER_DATE");

                            // The result of scheduleReminder, a success carrying the next run's
                            // input, becomes this run's Result.
                            retry = scheduleReminder(pair.first);
                        } else {

                            // Mirrors ExactJob's denial path, but cancels the request stored in
                            // reminderTimeJobUuid and ends with failure, so no next reminder is
                            // enqueued. The mask argument again decides which fields keep their
                            // stored values.
                            WorkManager.getInstance(getApplicationContext()).cancelWorkById(new UuidUtils().fromBytes(pair.first.reminderTimeJobUuid));
                            Intrinsics.checkNotNull(pair.first);
                            getDataModel().updateProject(Project.copy(pair.first, 0L, null, null, null, false, false, 0L, Long.MAX_VALUE, 0, 0, -1, null, null, 2687, null));
                            retry = Result.failure();
                            Intrinsics.checkNotNull(retry);
                        }
                        return retry;
                    } else {

                        Intrinsics.checkNotNullExpressionValue(pair.first, "first");
                        Intrinsics.checkNotNullExpressionValue(pair.second, "second");
                        // Below API 33 no permission is checked, so the reminder is scheduled and
                        // the next one is always enqueued.
                        notificationScheduler.schedule(pair.first, pair.second, "REMINDER_DATE");


                        return scheduleReminder(pair.first);
                    }
                }

            };

            Single map = zipWith.map(new Function() {
                @Override // io.reactivex.functions.Function
                public final Object apply(Object obj) {
                    return createWork$lambda$5(subscribe, obj);
                }
            });
            Intrinsics.checkNotNullExpressionValue(map, "map(...)");
            single = map;
        }
        return single;
    }

    /**
     * Bridges the pair factory to RxJava's BiFunction after null-checking the factory and both
     * values.
     */
    private static final Pair createWork$lambda$3(Function2 tmp0, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (Pair) tmp0.invoke(obj, obj2);
    }

    /**
     * Bridges the mapper to RxJava's Function after rejecting a null pair.
     */
    private static final Result createWork$lambda$5(Function1 tmp0, Object obj) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Result) tmp0.invoke(obj);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}

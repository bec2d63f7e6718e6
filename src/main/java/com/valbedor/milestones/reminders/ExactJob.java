/*
 * Runs as a WorkManager job for one project and posts its due-date reminder. createWork reads the
 * project id from the input data, zips the repository's first uncompleted task with the project,
 * and maps the resulting pair to a Result. In the normal case the mapping hands the project and
 * the task description to ReminderScheduler with the DUE_DATE tag. On API 33 and above without
 * notification permission, it instead cancels the stored due-date work and rewrites the project.
 * The subscription container is created on each run, filled when the chain is subscribed and
 * cleared when it is disposed.
 */
package com.valbedor.milestones.reminders;

import kotlin.Unit;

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
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import core.ReminderScheduler;

import logging.Logger;

/* The ExactJob worker receives the project id as input. It gets the first uncompleted task of the project
    and hands the project and the task description to the reminder scheduler.
*/
public final class ExactJob extends RxWorker {

    public static final Companion COMPANION = new Companion(null);
    private ProjectTaskRepository dataModel;
    /**
     * Holds the Rx disposable of the current run. It is replaced at the start of every createWork
     * call.
     */
    private CompositeDisposable subscription;

    public ExactJob(Context context, WorkerParameters params, ProjectTaskRepository dataModel) {
        super(context, params);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(dataModel, "dataModel");
        this.dataModel = dataModel;
    }

    @Override
    public Single createWork() {
        Single single;
        Logger.INSTANCE.info("Running ExactJob...");

        // Created before the chain below refers to it through the field.
        subscription = new CompositeDisposable();
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

        ReminderScheduler notificationScheduler = new ReminderScheduler(context);

        // A missing EXTRA_ID key yields -1, so an absent id and a negative id both take the
        // failure branch without querying the repository.
        long projectId = getInputData().getLong("EXTRA_ID", -1L);
        Intrinsics.checkNotNullExpressionValue(getTags(), "getTags(...)");

        if (projectId < 0) {
            single = Single.just(Result.failure());
            Intrinsics.checkNotNull(single);
        } else {
            // zipWith emits only after both queries succeed. If either query errors, the error
            // reaches the returned Single and the mapping never runs. TitlePairFactory receives
            // the task first and the project second.
            Single zipWith = dataModel.getFirstTaskNotComplete(projectId)
                    .zipWith(
                            dataModel.getProjectSingle(projectId),
                            new BiFunction() {
                                @Override // io.reactivex.functions.BiFunction
                                public final Object apply(Object obj, Object obj2) {
                                    return ExactJob.createWork$lambda$0(TitlePairFactory.INSTANCE, obj, obj2);
                                }
                            });
            // Records the upstream disposable when the chain is subscribed. doOnDispose below
            // clears the container when WorkManager disposes the Single, for example when the work
            // is stopped.
            Function1 function1 = new Function1() {
                @Override
                public Object invoke(Object obj) {
                    invoke((Disposable) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(Disposable disposable) {
                    subscription.add(disposable);
                }
            };
            Single doOnDispose = zipWith.doOnSubscribe(new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public final void accept(Object obj) {
                    Function1 function12 = function1;
                    Intrinsics.checkNotNullParameter(function12, "$tmp0");
                    function12.invoke(obj);
                }
            }).doOnDispose(new Action() {
                @Override // io.reactivex.functions.Action
                public final void run() {
                    subscription.clear();
                }
            });
            Function1<Pair<? extends Project, ? extends String>, Result> function12 = new Function1<Pair<? extends Project, ? extends String>, Result>() {
                @Override // kotlin.jvm.functions.Function1
                public Result invoke(Pair<? extends Project, ? extends String> pair) {
                    return handle((Pair<Project, String>) pair);
                }

                public final Result handle(Pair<? extends Project, String> pair) {
                    Result retry;
                    Intrinsics.checkNotNullParameter(pair, "pair");
                    Logger.INSTANCE.info("task description %s", pair.second);
                    // From API 33 on, posting notifications needs the runtime POST_NOTIFICATIONS
                    // permission. Older versions schedule without checking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                            Intrinsics.checkNotNullExpressionValue(pair.first, "first");
                            Intrinsics.checkNotNullExpressionValue(pair.second, "second");
                            // The DUE_DATE tag is passed to the scheduler. PeriodicJob makes the
                            // same call with REMINDER_DATE.
                            notificationScheduler.schedule(pair.first, pair.second, "DUE_DATE");
                        } else {
                            Logger.INSTANCE.info("Permission not granted, removing from DB");
                            // Without permission, the pending due-date work is cancelled by the
                            // UUID stored on the project. The project is then saved with
                            // Long.MAX_VALUE in the due-date slot and -1 in the due-date job id
                            // slot. The mask argument decides which other fields keep their values
                            // from the stored project.
                            WorkManager.getInstance(getApplicationContext()).cancelWorkById(new UuidUtils().fromBytes(pair.first.dueDateJobUuid));
                            Intrinsics.checkNotNull(pair.first);
                            getDataModel().updateProject(Project.copy(pair.first, 0L, null, null, null, false, false, Long.MAX_VALUE, 0L, 0, -1, 0, null, null, 5567, null));
                        }
                    } else {
                        Intrinsics.checkNotNullExpressionValue(pair.first, "first");
                        Intrinsics.checkNotNullExpressionValue(pair.second, "second");
                        notificationScheduler.schedule(pair.first, pair.second, "DUE_DATE");
                    }
                    // The Result depends only on the run attempt count, not on which branch ran.
                    // Counts 0, 1 and 2 give success. From count 3 on, the count is logged as a
                    // warning and failure is returned, even though the reminder was already
                    // scheduled or the project already updated.
                    if (getRunAttemptCount() < 3) {
                        retry = Result.success();
                    } else {
                        Logger.INSTANCE.warn(String.valueOf(getRunAttemptCount()));
                        retry = Result.failure();
                    }
                    return retry;
                }
            };
            Single map = doOnDispose.map(new Function() {
                @Override // io.reactivex.functions.Function
                public final Object apply(Object obj) {
                    return ExactJob.createWork$lambda$2(function12, obj);
                }
            });
            Intrinsics.checkNotNullExpressionValue(map, "map(...)");
            single = map;
        }
        return single;
    }

    final public ProjectTaskRepository getDataModel() {
        return dataModel;
    }

    /**
     * Adapts the Function2 pair factory to RxJava's BiFunction: it checks that the factory and
     * both values are non-null, then casts the factory's return to Pair.
     */
    private static final Pair createWork$lambda$0(Function2 tmp0, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (Pair) tmp0.invoke(obj, obj2);
    }

    /**
     * Adapts the Function1 mapper to RxJava's Function: it rejects a null pair, then casts the
     * returned Result.
     */
    private static final Result createWork$lambda$2(Function1 tmp0, Object obj) {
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

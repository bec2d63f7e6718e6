/*
 * Holds the task list state for one project screen. loadTask subscribes to the repository's task
 * stream for a project, delivers each list on the Android main thread and publishes it as a new
 * TasksState in the LiveData that the activity observes; errors go to ErrorLogger and completion
 * is logged. Subscriptions collect in a CompositeDisposable that is cleared when the view model is
 * cleared. Completion changes and deletions go straight to the repository.
 */
package com.valbedor.milestones.tasks;

import app.storage.ProjectTaskRepository;
import app.storage.Task;

import model.TasksState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import logging.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class TasksViewModel extends ViewModel {
    private final ProjectTaskRepository repo;
    private MutableLiveData stateSource;
    /**
     * state is the same MutableLiveData object as stateSource; the two names point at one
     * instance.
     */
    private final MutableLiveData state;
    private CompositeDisposable disposables;

    public TasksViewModel(ProjectTaskRepository repo) {
        super();

        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repo = repo;
        // Seeded with a TasksState built from defaults, so the LiveData holds a value before any
        // load.
        this.stateSource = new MutableLiveData((Object) (new TasksState((List) null, 1, (DefaultConstructorMarker) null)));
        this.state = this.stateSource;
        this.disposables = new CompositeDisposable();
    }

    public final void loadTask(final long projectId) {
        CompositeDisposable composite = this.disposables;
        // refCount shares one upstream subscription among subscribers of the connectable stream;
        // observeOn moves delivery to the main thread, which setValue requires.
        Observable source = this.repo.getTasksByProjectId(projectId).refCount().observeOn(AndroidSchedulers.mainThread());
        Function1 onNext = new Function1() {
            public Object invoke(Object o) {
                update((List<Task>) o);
                return Unit.INSTANCE;
            }

            public void update(List<Task> it) {
                MutableLiveData liveData = TasksViewModel.this.getState();
                // A null list fails here rather than producing a TasksState with no tasks.
                Intrinsics.checkNotNull(it);
                liveData.setValue(new TasksState(it));
            }
        };
        Consumer onNextConsumer = o -> forwardValue(onNext, o);
        Function1 onError = ErrorLogger.INSTANCE;
        // Each call adds another subscription to the composite, and none is removed before
        // onCleared.
        composite.add(source.subscribe(onNextConsumer, o -> forwardError(onError, o), () -> {
            logComplete();
        }));
    }

    private static void forwardValue(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static void forwardError(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static void logComplete() {
        Logger.INSTANCE.info("onComplete");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every collected subscription but leaves the composite usable.
        this.disposables.clear();
    }

    public final MutableLiveData getState() {
        return this.state;
    }

    public final void setTaskCompleted(Task task, boolean isComplete) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Builds a copy of the task carrying isComplete and hands that copy to the repository to
        // store.
        this.repo.updateTask(Task.copy(task, 0L, 0L, (String) null, (String) null, isComplete, 15, (Object) null));
    }

    public final int deleteTask(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Returns the repository's result unchanged; TasksActivity treats a value above zero as a
        // successful delete.
        return this.repo.deleteTask(task);
    }
}

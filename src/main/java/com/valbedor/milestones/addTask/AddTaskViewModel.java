/*
 * Holds the task form's state as LiveData and turns name edits and loaded tasks into new states.
 * Names pushed into the BehaviorSubject are logged, reduced to changes only, and copied into the
 * current state together with an empty-name flag. loadTask instead replaces the whole state with
 * one built from the repository's task. saveTask and updateTask call the repository and return its
 * result, and every subscription sits in one CompositeDisposable that onCleared clears.
 */
package com.valbedor.milestones.addTask;

import app.storage.ProjectTaskRepository;
import app.storage.Task;

import ui.AddTaskState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

public final class AddTaskViewModel extends ViewModel {
    private final ProjectTaskRepository repo;
    private CompositeDisposable disposables;
    private MutableLiveData stateMutable;

    private final LiveData state;
    private final BehaviorSubject taskNameSubject;

    public AddTaskViewModel(ProjectTaskRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.disposables = new CompositeDisposable();
        this.stateMutable = new MutableLiveData(new AddTaskState(0, false, null, null, false, false, 63, null));
        this.state = stateMutable;

        // Starts with an empty name, so the subscription below at once copies "" into the state
        // with the empty flag set.
        taskNameSubject = BehaviorSubject.createDefault("");
        Intrinsics.checkNotNullExpressionValue(taskNameSubject, "createDefault(...)");

        Function1<Object, Object> ob = LogInfoFunction.INSTANCE;
        // doOnNext runs before distinctUntilChanged, so a repeated name is logged but not applied.
        // This stops the echo in which the fragment's setText sends the same name back and would
        // otherwise set yet another state.
        Observable observable = taskNameSubject.doOnNext((o) -> acceptName(ob, o))
            .distinctUntilChanged();

        TaskNameObserver taskNameObserver = new TaskNameObserver();
        Consumer consumer = (o) -> acceptTask(taskNameObserver, o);
        Function1<Object, Object> error = IgnoreErrorFunction.INSTANCE;

        // The subscription is held in disposables so that onCleared() ends it together with the view
        // model.
        disposables.add(observable.subscribe(consumer, o -> acceptError(error, o)));
    }

    private static final void acceptName(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * For example, clearing the name "Plan" sends "", which yields a copy with name "" and the
     * empty flag true, so the fragment shows its name error.
     */
    private final class TaskNameObserver extends Lambda<Object> implements Function1<Object, Object> {
        TaskNameObserver() {
            super(1);
        }

        public final void accept(String name) {
            MutableLiveData stateLive = stateMutable;
            AddTaskState state2 = (AddTaskState) stateMutable.getValue();
            AddTaskState copy;
            if (state2 != null) {
                Intrinsics.checkNotNull(name);
                // A null current state stays null rather than being rebuilt from scratch.
                copy = AddTaskState.copy$default(state2, 0, false, name, null, false, TextUtils.isEmpty(name), 27, null);
            } else {
                copy = null;
            }
            stateLive.setValue(copy);
        }

        @Override
        public Object invoke(Object p0) {
            accept((String)p0);
            return Unit.INSTANCE;
        }
    }

    private static final void acceptTask(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void acceptError(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void acceptResult(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void acceptFailure(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Ends the name subscription and every load subscription together with the view model.
     */
    @Override protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public final LiveData getState() {
        return state;
    }

    public final BehaviorSubject getTaskName() {
        return taskNameSubject;
    }

    /**
     * Calling refCount shows that getTask returns a ConnectableObservable. Results are moved to
     * the main thread because TaskLoadObserver calls setValue, which LiveData allows only there.
     * Each call adds one more subscription, and failures log only the message.
     */
    public final void loadTask(long taskId) {
        TaskLoadObserver taskLoadObserver = new TaskLoadObserver();
        Consumer consumer = (o) -> acceptResult(taskLoadObserver, o);
        Function1<Object, Object> errorConsumer = LogErrorFunction.INSTANCE;

        disposables.add(repo.getTask(taskId)
            .refCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, o -> acceptFailure(errorConsumer, o)));
    }

    private final class TaskLoadObserver extends Lambda<Object> implements Function1<Object, Object> {
        TaskLoadObserver() {
            super(1);
        }

        /**
         * Builds a fresh state instead of copying the old one. A null title or description becomes
         * "", while the empty flag uses the raw title, so it is true for both null and "".
         */
        public final void accept(Task task) {
            MutableLiveData stateLive = stateMutable;
            AddTaskState state = new AddTaskState(0, false,
                (task.getTitle() == null ? "" : task.getTitle()),
                (task.getDescription() == null ? "" : task.getDescription()),
                task.isComplete(), TextUtils.isEmpty(task.getTitle()), 3, null);
            stateLive.setValue(state);
        }

        @Override
        public Object invoke(Object p0) {
            accept((Task)p0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs the task at debug level and returns the id that insertTask returns.
     */
    public final long saveTask(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Timber.d(task.toString());
        return repo.insertTask(task);
    }

    /**
     * Returns the repository's update result unchanged.
     */
    public final int updateTask(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        return repo.updateTask(task);
    }
}

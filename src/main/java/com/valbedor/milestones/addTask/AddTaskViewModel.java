package com.valbedor.milestones.addTask;

import app.storage.ProjectTaskRepository;
import app.storage.Task;

import ui.AddTaskState;

import Q3.l_2;

import R3.m_2;
import R3.n_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.text.TextUtils;

import m3.d_2;

/**
 * Holds the add/edit form state. Names typed in the fragment go into taskNameSubject and are
 * merged into the state, while loading a task replaces the whole state.
 */
public final class AddTaskViewModel extends ViewModel {
    private final ProjectTaskRepository repo;
    private k3.a_2 disposables;
    private MutableLiveData stateMutable;

    private final LiveData state;
    private final B3.a_2 taskNameSubject;

    public AddTaskViewModel(ProjectTaskRepository repo) {
        m_2.f(repo, "repo");
        this.repo = repo;
        this.disposables = new k3.a_2();
        this.stateMutable = new MutableLiveData(new AddTaskState(0, false, null, null, false, false, 63, null));
        this.state = stateMutable;

        // The subject starts with an empty name, so the state reports an empty name until text
        // arrives.
        taskNameSubject = B3.a_2.H("");
        m_2.e(taskNameSubject, "createDefault(...)");

        l_2 ob = LogInfoFunction.n;
        // Each name is logged before it is merged into the state.
        g3.e_2 observable = taskNameSubject.l((o) -> acceptName(ob, o))
            .h();

        TaskNameObserver taskNameObserver = new TaskNameObserver();
        d_2 consumer = (o) -> acceptTask(taskNameObserver, o);
        // Errors on the name stream are discarded, and the stream stops after one.
        l_2 error = IgnoreErrorFunction.n;

        // The subscription is held in disposables so that f() ends it together with the view
        // model.
        disposables.b(observable.z(consumer, o -> acceptError(error, o)));
    }

    private static final void acceptName(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    private final class TaskNameObserver extends n_2 implements l_2 {
        TaskNameObserver() {
            super(1);
        }

        /**
         * Keeps every other field of the current state and replaces only the name and its empty
         * flag. If no state is set yet, null is posted.
         */
        public final void accept(String name) {
            MutableLiveData stateLive = stateMutable;
            AddTaskState state2 = (AddTaskState) stateMutable.getValue();
            AddTaskState copy;
            if (state2 != null) {
                m_2.c(name);
                copy = AddTaskState.copy$default(state2, 0, false, name, null, false, TextUtils.isEmpty(name), 27, null);
            } else {
                copy = null;
            }
            stateLive.setValue(copy);
        }

        @Override
        public Object m(Object p0) {
            accept((String)p0);
            return D3.u_2.a;
        }
    }

    private static final void acceptTask(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    private static final void acceptError(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    private static final void acceptResult(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    private static final void acceptFailure(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    /**
     * Disposes the name subscription and any task-load subscriptions.
     */
    @Override protected void onCleared() {
        super.onCleared();
        disposables.d();
    }

    public final LiveData getState() {
        return state;
    }

    public final B3.a_2 getTaskName() {
        return taskNameSubject;
    }

    /**
     * Failures are only logged, so the state keeps its previous value.
     */
    public final void loadTask(long taskId) {
        TaskLoadObserver taskLoadObserver = new TaskLoadObserver();
        d_2 consumer = (o) -> acceptResult(taskLoadObserver, o);
        l_2 errorConsumer = LogErrorFunction.n;

        disposables.b(repo.getTask2(taskId)
            .G()
            .v(j3.a_2.a())
            .z(consumer, o -> acceptFailure(errorConsumer, o)));
    }

    private final class TaskLoadObserver extends n_2 implements l_2 {
        TaskLoadObserver() {
            super(1);
        }

        /**
         * Builds a fresh state instead of copying. A null title or description becomes "", and the
         * empty-name flag follows the stored title.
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
        public Object m(Object p0) {
            accept((Task)p0);
            return D3.u_2.a;
        }
    }

    /**
     * Returns the id the repository assigns to the inserted task.
     */
    public final long saveTask(Task task) {
        m_2.f(task, "task");
        o4.a_2.a.a(task.toString());
        return repo.insertTask(task);
    }

    /**
     * Returns the repository's result unchanged.
     */
    public final int updateTask(Task task) {
        m_2.f(task, "task");
        return repo.updateTask(task);
    }
}

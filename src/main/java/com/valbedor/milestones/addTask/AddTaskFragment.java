package com.valbedor.milestones.addTask;

import D3.u_2;

import com.valbedor.milestones.R;

import app.ui2.ContentBinding;
import app.ui2.FormRowBinding;

import app.storage.Task;

import ui.AddTaskState;

import util.FragmentViewBindingDelegate;
import app.ui3.ViewBindingKt;

import Q3.l_2;

import R3.m_2;
import R3.s_2;
import R3.z_2;

import T.p_2;

import X3.h_2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Form for creating a task or editing an existing one. The mode and item id come from the
 * arguments set by Factory.newInstance.
 */
public final class AddTaskFragment extends InjectableFragment {


    public static final class Factory {
        public Factory(R3.g_2 marker) {
            this();
        }

        /**
         * For a new task, itemId goes into the Task's second slot. For an edit, it goes into the
         * first slot as the task's own id.
         */
        public final AddTaskFragment newInstance(long itemId, boolean newTask) {
            AddTaskFragment fragment = new AddTaskFragment();
            Bundle args = new Bundle();
            args.putLong("KEY_ITEM_ID", itemId);
            args.putBoolean("KEY_NEW_TASK", newTask);
            fragment.I1(args);
            return fragment;
        }

        private Factory() {
        }
    }

    public static final Factory FACTORY = new Factory(null);

    static final h_2[] $$delegatedProperties = {z_2.e(new s_2(AddTaskFragment.class,
        "binding", "getBinding()Lcom/valbedor/milestones/databinding/AddTaskMainBinding;",
        0))};

    private TaskSaveListener listener;
    private k3.a_2 disposables = new k3.a_2();
    private final FragmentViewBindingDelegate bindingDelegate;
    private final D3.g_2 viewModel;

    private final ContentBinding getBinding() {
        return (ContentBinding)bindingDelegate.d(this, $$delegatedProperties[0]);
    }

    /**
     * Without arguments this returns false, so the fragment behaves as an edit.
     */
    private final boolean isNewTask() {
        Bundle args = r();
        return args != null ? args.getBoolean("KEY_NEW_TASK") : false;
    }

    /**
     * secondInputEdit holds the name and inputEdit the description. A new task always starts with
     * id 0 and is not complete.
     */
    private final long saveTaskFromForm() {
        long id = getViewModel().saveTask(new Task(0, getItemId(),
            String.valueOf(getBinding().formInclude.secondInputEdit.getText()),
            String.valueOf(getBinding().formInclude.inputEdit.getText()),false));
        return id;
    }

    private static final String mapTaskName(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        m_2.f(p0, "p0");
        return (String)function.m(p0);
    }

    private static final void acceptNameChange(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    private static final void ignoreName(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    private static final void acceptNameError(l_2 function, Object p0) {
        m_2.f(function, "$tmp0");
        function.m(p0);
    }

    /**
     * Ends every subscription added by T0 and by StateObserver.
     */
    @Override
    public void O0() {
        super.O0();
        clearDisposables();
    }

    private final void clearDisposables() {
        disposables.d();
    }

    /**
     * The store, creation extras and factory are all read through the same lazily resolved owner,
     * which is this fragment.
     */
    public AddTaskFragment() {
        super(R.layout.add_task_main);

        FragmentOwnerProvider provider = new FragmentOwnerProvider(this);
        D3.g_2 lazy = D3.h_2.a(D3.k_2.NONE, new ViewModelOwnerProvider(provider));
        viewModel = p_2.b(this, z_2.b(AddTaskViewModel.class),
            new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy),
            new FactoryProvider(this, lazy));
        bindingDelegate = ViewBindingKt.viewBinding(this, ViewBindingFunction.v);
    }

    @Override
    public void T0() {
        super.T0();

        // Only edits show the extra row and load the stored task. A new task starts from the view
        // model's initial state.
        if (!isNewTask()) {
            getBinding().formInclude.extraLayout.setVisibility(View.VISIBLE);
            getViewModel().loadTask(getItemId());
        }

        LiveData state = getViewModel().getState();
        LifecycleOwner owner = e0();
        state.observe(owner, new ObserverWrapper(new StateObserver()));

        l_2 mapper = TaskNameMapper.n;
        // Each change to the name field is turned into a String and pushed into the view model.
        // The terminal consumer ignores values because the work happens in the side effect.
        g3.e_2 titles =
            Q2.d_2.a(getBinding().formInclude.secondInputEdit).u(o -> mapTaskName(mapper, o));
        NameChangeObserver nameChangeObserver = new NameChangeObserver();
        g3.e_2 changes = titles.l(o -> acceptNameChange(nameChangeObserver, o));
        l_2 ignore = IgnoreStringFunction.n;
        m3.d_2 consumer =
            (o) -> ignoreName(ignore, o);
        l_2 error = ShowErrorFunction.n;

        disposables.b(changes.z(consumer, o -> acceptNameError(error, o)));
    }

    /**
     * Runs on every state emission: it refills the form and subscribes to fab clicks.
     */
    private final class StateObserver extends R3.n_2 implements l_2 {

        StateObserver() {
            super(1);
        }

        private static final boolean isValid(AddTaskState state, Object it) {
            m_2.f(it, "it");
            return !state.isNameEmpty();
        }

        /**
         * Inserts or updates depending on the mode. The listener is notified after either, and
         * only if one is attached.
         */
        private static final void onStateAccepted(AddTaskFragment this$0, Object it) {
            m_2.f(this$0, "this$0");
            if (this$0.isNewTask()) {
                this$0.saveTaskFromForm();
            } else {
                this$0.updateTaskFromForm();
            }

            TaskSaveListener taskListener = this$0.getListener();
            if (taskListener != null) {
                taskListener.onTaskSaved();
            }
        }

        private static final void acceptStateError(l_2 function, Object p0) {
            m_2.f(function, "$tmp0");
            function.m(p0);
        }

        private static final void logComplete() {
            o4.a_2.a.a("onComplete");
        }

        /**
         * Clicks get through only when the name in this state is not empty.
         */
        public final void accept(AddTaskState state) {
            m_2.c(state);
            populateForm(state);

            // Saves the task on fab clicks while the name is set
            disposables.b(P2.a_2.a(getBinding().fab)
                .p((o) -> isValid(state, o))
                .A(o -> onStateAccepted(AddTaskFragment.this, o),
                    o -> acceptStateError(ClickErrorFunction.n, o),
                    () -> logComplete()));
        }

        @Override
        public Object m(Object p0) {
            accept((AddTaskState)p0);
            return u_2.a;
        }
    }

    /**
     * The caret goes to the end of the restored name. The checkbox is set only when editing. An
     * empty name shows an error; otherwise the error is cleared and focus is dropped.
     */
    private final void populateForm(AddTaskState state) {
        FormRowBinding binding = getBinding().formInclude;
        binding.secondInputEdit.setText(state.getName());
        binding.secondInputEdit.setSelection(state.getName().length());

        binding.inputEdit.setText(state.getDescription());

        if (!isNewTask()) {
            binding.checkBox.setChecked(state.isComplete());
        }

        if (state.isNameEmpty()) {
            getBinding().formInclude.secondInputLayout.setError("Task must have a name");
        } else {
            getBinding().formInclude.secondInputLayout.setError(null);
            getBinding().formInclude.secondInputLayout.clearFocus();
        }

        binding.secondInputEdit.requestFocus();
    }

    private final class NameChangeObserver extends R3.n_2 implements l_2 {
        NameChangeObserver() {
            super(1);
        }

        /**
         * Forwards each typed name into the view model, which updates the state from it.
         */
        public final void accept(String name) {
            getViewModel().getTaskName().d(name);
        }

        @Override
        public Object m(Object p0) {
            accept((String)p0);
            return u_2.a;
        }
    }

    /**
     * Returns -1 when there are no arguments. A Bundle without the key gives getLong's default of
     * 0.
     */
    private final long getItemId() {
        Bundle args = r();
        return args != null ? args.getLong("KEY_ITEM_ID") : -1;
    }

    /**
     * The update uses itemId as the task's own id and reads completion from the checkbox.
     */
    private final int updateTaskFromForm() {
        return getViewModel().updateTask(new Task(getItemId(), 0,
            String.valueOf(getBinding().formInclude.secondInputEdit.getText()),
            String.valueOf(getBinding().formInclude.inputEdit.getText()),
            getBinding().formInclude.checkBox.isChecked()));
    }

    public final AddTaskViewModel getViewModel() {
        return (AddTaskViewModel)viewModel.getValue();
    }

    public final TaskSaveListener getListener() {
        return listener;
    }

    /**
     * Throws IllegalStateException before super when the host does not implement TaskSaveListener.
     * The listener is set only if the host is also an Activity, so getListener may return null.
     */
    @Override
    public void v0(Context context) {
        m_2.f(context, "context");
        if (!(context instanceof TaskSaveListener)) {
            throw new IllegalStateException("Activity must implement fragment listener.");
        }

        super.v0(context);
        if (context instanceof Activity) {
            listener = (TaskSaveListener)context;
        }
    }

    /**
     * Error callback for fab click subscriptions; it logs the throwable itself.
     */
    static final class ClickErrorFunction extends R3.n_2 implements l_2 {
        public static final ClickErrorFunction n = new ClickErrorFunction();

        ClickErrorFunction() {
            super(1);
        }

        public final void logError(Throwable t) {
            o4.a_2.a.d(t, "There was an error");
        }

        @Override
        public Object m(Object p0) {
            logError((Throwable)p0);
            return u_2.a;
        }
    }

    /**
     * Hosts must implement this. It is called after each insert or update triggered by the fab.
     */
    public interface TaskSaveListener {
        void onTaskSaved();
    }
}

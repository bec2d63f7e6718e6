/*
 * Shows the form for creating or editing a task and saves it when the floating button is clicked.
 * The arguments set by Factory.newInstance choose the mode, and for an existing item onResume asks
 * the view model to load it. onResume then observes the view model's state: each state refills the
 * form and subscribes the button to save. Text typed into the name field is pushed into the view
 * model's name subject, which turns it into the next state. All subscriptions share one
 * CompositeDisposable that onPause clears, and the host must implement TaskSaveListener, which is
 * called after each save.
 */
package com.valbedor.milestones.addTask;

import kotlin.Unit;

import com.valbedor.milestones.R;

import app.ui2.ContentBinding;
import app.ui2.FormRowBinding;

import app.storage.Task;

import ui.AddTaskState;

import util.FragmentViewBindingDelegate;
import app.ui3.ViewBindingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import T.p_2;

import kotlin.reflect.KProperty;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class AddTaskFragment extends InjectableFragment {


    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * itemId is read back by getItemId and newTask by isNewTask; both stay in the arguments
         * Bundle, so they survive the fragment being recreated.
         */
        public final AddTaskFragment newInstance(long itemId, boolean newTask) {
            AddTaskFragment fragment = new AddTaskFragment();
            Bundle args = new Bundle();
            args.putLong("KEY_ITEM_ID", itemId);
            args.putBoolean("KEY_NEW_TASK", newTask);
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }
    }

    public static final Factory FACTORY = new Factory(null);

    /**
     * Lets the viewBinding delegate describe the binding property by reflection; getBinding passes
     * its single element.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(AddTaskFragment.class,
        "binding", "getBinding()Lcom/valbedor/milestones/databinding/AddTaskMainBinding;",
        0))};

    private TaskSaveListener listener;
    /**
     * Shared by onResume and StateObserver. onPause calls clear rather than dispose, so the
     * container still accepts new subscriptions on the next resume.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Holds a Lazy that is only read in getViewModel, so nothing is resolved until the first call.
     */
    private final Lazy viewModel;

    private final ContentBinding getBinding() {
        return (ContentBinding)bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * With no arguments Bundle, or none holding the key, the result is false, so the fragment acts
     * as the edit form.
     */
    private final boolean isNewTask() {
        Bundle args = getArguments();
        return args != null ? args.getBoolean("KEY_NEW_TASK") : false;
    }

    /**
     * Passes 0 as the first Task value and the argument id as the second, and completion is always
     * false. updateTaskFromForm swaps the two ids, so KEY_ITEM_ID fills a different Task slot in
     * each mode. Returns the id handed back by saveTask.
     */
    private final long saveTaskFromForm() {
        long id = getViewModel().saveTask(new Task(0, getItemId(),
            String.valueOf(getBinding().formInclude.secondInputEdit.getText()),
            String.valueOf(getBinding().formInclude.inputEdit.getText()),false));
        return id;
    }

    /**
     * This helper and the three below adapt Kotlin Function1 objects to the RxJava lambdas built
     * in onResume. Each rejects a null function, and this one also rejects a null item.
     */
    private static final String mapTaskName(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String)function.invoke(p0);
    }

    private static final void acceptNameChange(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void ignoreName(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void acceptNameError(Function1<Object, Object> function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Ends every subscription added by onResume and by StateObserver.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearDisposables();
    }

    private final void clearDisposables() {
        disposables.clear();
    }

    /**
     * The fragment itself is the view model store owner. It is wrapped in a Lazy with
     * LazyThreadSafetyMode.NONE, which is unsynchronised, and that same Lazy feeds the store,
     * extras and factory providers.
     */
    public AddTaskFragment() {
        super(R.layout.add_task_main);

        FragmentOwnerProvider provider = new FragmentOwnerProvider(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(provider));
        viewModel = p_2.b(this, Reflection.getOrCreateKotlinClass(AddTaskViewModel.class),
            new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy),
            new FactoryProvider(this, lazy));
        // Binds the fragment's view through ViewBindingFunction; getBinding reads the result
        // through the delegated property.
        bindingDelegate = ViewBindingKt.viewBinding(this, ViewBindingFunction.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only an existing task shows extraLayout and loads its data; the loaded task reaches the
        // form through the state observed below, not directly.
        if (!isNewTask()) {
            getBinding().formInclude.extraLayout.setVisibility(View.VISIBLE);
            getViewModel().loadTask(getItemId());
        }

        LiveData state = getViewModel().getState();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Bound to the view lifecycle owner. Each state delivered here refills the form and adds a
        // click subscription in StateObserver.accept.
        state.observe(owner, new ObserverWrapper(new StateObserver()));

        Function1<Object, Object> mapper = TaskNameMapper.INSTANCE;
        // Each change event on the name field is reduced to its current text by TaskNameMapper.
        Observable titles =
            RxTextView.textChangeEvents(getBinding().formInclude.secondInputEdit).map(o -> mapTaskName(mapper, o));
        NameChangeObserver nameChangeObserver = new NameChangeObserver();
        // doOnNext pushes every name into the view model's subject. The subscriber discards the
        // value and only logs errors, so pushing the name is the chain's only other effect.
        Observable changes = titles.doOnNext(o -> acceptNameChange(nameChangeObserver, o));
        Function1<Object, Object> ignore = IgnoreStringFunction.INSTANCE;
        Consumer consumer =
            (o) -> ignoreName(ignore, o);
        Function1<Object, Object> error = ShowErrorFunction.INSTANCE;

        disposables.add(changes.subscribe(consumer, o -> acceptNameError(error, o)));
    }

    /**
     * Receives each AddTaskState from LiveData through ObserverWrapper, which calls invoke.
     */
    private final class StateObserver extends Lambda<Object> implements Function1<Object, Object> {

        StateObserver() {
            super(1);
        }

        /**
         * Tests the state captured when this click subscription was made, not any newer state; the
         * click value itself is only null-checked.
         */
        private static final boolean isValid(AddTaskState state, Object it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return !state.isNameEmpty();
        }

        /**
         * Saves a new task or updates the existing one, ignoring the returned id or row count. It
         * then calls the host if a listener was stored in onAttach.
         */
        private static final void onStateAccepted(AddTaskFragment this$0, Object it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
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

        private static final void acceptStateError(Function1<Object, Object> function, Object p0) {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            function.invoke(p0);
        }

        private static final void logComplete() {
            Timber.d("onComplete");
        }

        /**
         * A null state throws NullPointerException here, before the form or the button is touched.
         */
        public final void accept(AddTaskState state) {
            Intrinsics.checkNotNull(state);
            populateForm(state);

            // Saves the task on fab clicks while the name is set
            disposables.add(RxView.clicks(getBinding().fab)
                .filter((o) -> isValid(state, o))
                .subscribe(o -> onStateAccepted(AddTaskFragment.this, o),
                    o -> acceptStateError(ClickErrorFunction.INSTANCE, o),
                    () -> logComplete()));
        }

        @Override
        public Object invoke(Object p0) {
            accept((AddTaskState)p0);
            return Unit.INSTANCE;
        }
    }

    /**
     * An existing task also sets the checkbox; a new task leaves it as it is. An empty name shows
     * the error on secondInputLayout. Otherwise the error is removed and the layout loses focus,
     * but the final requestFocus puts focus back in the name field.
     */
    private final void populateForm(AddTaskState state) {
        FormRowBinding binding = getBinding().formInclude;
        // setText fires a text change, which sends this name back to the view model, where
        // distinctUntilChanged drops it if it is unchanged. The selection then goes to the end,
        // for example to 8 for "Buy milk".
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

    /**
     * Pushes each typed name into the view model's BehaviorSubject, from which TaskNameObserver
     * builds the next state.
     */
    private final class NameChangeObserver extends Lambda<Object> implements Function1<Object, Object> {
        NameChangeObserver() {
            super(1);
        }

        public final void accept(String name) {
            getViewModel().getTaskName().onNext(name);
        }

        @Override
        public Object invoke(Object p0) {
            accept((String)p0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns -1 only when there is no arguments Bundle; a Bundle without KEY_ITEM_ID gives 0.
     */
    private final long getItemId() {
        Bundle args = getArguments();
        return args != null ? args.getLong("KEY_ITEM_ID") : -1;
    }

    /**
     * Uses the argument id as the first Task value and the checkbox as completion, and returns the
     * repository's int result.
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
     * A context that does not implement TaskSaveListener throws before super.onAttach runs. A
     * listener that is not an Activity passes the check but is not stored, so getListener then
     * stays null.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!(context instanceof TaskSaveListener)) {
            throw new IllegalStateException("Activity must implement fragment listener.");
        }

        super.onAttach(context);
        if (context instanceof Activity) {
            listener = (TaskSaveListener)context;
        }
    }

    /**
     * Logs errors from the button's click subscription, with their stack traces, through Timber at
     * error level.
     */
    static final class ClickErrorFunction extends Lambda<Object> implements Function1<Object, Object> {
        public static final ClickErrorFunction INSTANCE = new ClickErrorFunction();

        ClickErrorFunction() {
            super(1);
        }

        public final void logError(Throwable t) {
            Timber.e(t, "There was an error");
        }

        @Override
        public Object invoke(Object p0) {
            logError((Throwable)p0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Called on the host after each save or update made from the form.
     */
    public interface TaskSaveListener {
        void onTaskSaved();
    }
}

/*
 * Screen listing the tasks of one project passed in through its start intent. In onResume it reads
 * the project back, has TasksViewModel load that project's tasks and observes the view model's
 * state, pushing each task list into TaskListAdapter and switching between the list and an empty
 * placeholder. Adapter callbacks drive edits: a long-click opens AddTaskActivity for a task, a
 * completion toggle goes to the view model, and a swipe asks for confirmation through
 * ConfirmDialogFragment before deleting. The view model and binding are created lazily, and the
 * enter transition waits for the first frame.
 */
package com.valbedor.milestones.tasks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.storage.Project;
import app.storage.Task;

import app.ui2.ScaffoldBinding;

import app.ui3.ConfirmDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import logging.Logger;

import model.TasksState;

import recycler.ItemTouchCallback;
import androidx.recyclerview.widget.DividerItemDecoration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valbedor.milestones.R;
import com.valbedor.milestones.addTask.AddTaskActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class TasksActivity extends TasksBaseActivity implements TaskListAdapter.TaskActionListener, ConfirmDialogFragment.ButtonActionsCallback {
    public static final Companion Companion = new Companion(null);
    // Intent extra key under which the project is passed
    private static final String packageName;
    /**
     * Set in onCreate; getTasksAdapter throws if it is read before then.
     */
    public TaskListAdapter tasksAdapter;
    /**
     * Resolved by ViewModelLazy from the activity's ViewModelStore, so the same TasksViewModel
     * outlives configuration changes.
     */
    private final Lazy viewModel;
    /**
     * Inflated on the first getValue; LazyThreadSafetyMode.NONE takes no lock, so it is only safe
     * to touch from the main thread.
     */
    private final Lazy binding;

    static {
        // The extra key is this class's package name, read once; checkNotNull fails class
        // initialisation if no Package is available.
        Package activityPackage = TasksActivity.class.getPackage();
        Intrinsics.checkNotNull(activityPackage);
        packageName = activityPackage.getName();
    }

    public TasksActivity() {
        DefaultViewModelFactory factoryProducer = new DefaultViewModelFactory(this);

        // Store, factory and extras are passed as functions, so nothing is resolved until
        // getViewModel first runs.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TasksViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new ExtrasProvider(null, this));
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    }

    public final TasksViewModel getViewModel() {
        return (TasksViewModel)this.viewModel.getValue();
    }

    private final ScaffoldBinding getBinding() {
        return (ScaffoldBinding)this.binding.getValue();
    }

    public static final String getExtraKey() {
        return packageName;
    }

    /**
     * Static entry point that forwards to Companion, which stores the project in the intent under
     * the package-name key.
     */
    public static final Intent createIntent(Context context, Project project) {
        return Companion.createIntent(context, project);
    }

    /**
     * Click handler for the add button: opens AddTaskActivity with the project's id and true,
     * where onItemLongClick passes a task id and false for an existing task.
     */
    private static final void startAddTask(TasksActivity this$0, Project $project, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(AddTaskActivity.Companion.newIntent(this$0
                .getBaseContext(), $project.id, true));
    }

    private final void observeTasks() {
        // Loading needs the project from the intent; with no parcelable project under the key,
        // nothing is loaded or observed.
        Project $project = getIntent().getParcelableExtra(packageName);
        if ($project != null) {
            getViewModel().loadTask($project.id);
            LiveData stateData = getViewModel().getState();
            Function1 obj = new Function1() {
                public Object invoke(Object o) {
                    update((TasksState) o);
                    return Unit.INSTANCE;
                }

                public void update(TasksState state) {
                    TasksActivity.this.getTasksAdapter().updateTasks(state.getTasks());
                    // An empty task list hides the recycler and shows the icon, title and subtitle
                    // placeholder in its place.
                    boolean hasTasks = !((Collection) state.getTasks()).isEmpty();
                    setListVisible(TasksActivity.this, hasTasks);

                }
            };
            // The activity is the lifecycle owner, so updates arrive only while it is started and
            // observation ends when it is destroyed.
            stateData.observe(this, new LiveDataObserver(obj));
        }
    }

    /**
     * The list and the three placeholder views are always switched together, so only one of the
     * two groups is visible at a time.
     */
    private final void applyListVisibility(boolean show) {
        if (show) {
            getBinding().listInclude.recyclerList.setVisibility(View.VISIBLE);
            getBinding().listInclude.iconImage.setVisibility(View.GONE);
            getBinding().listInclude.titleText.setVisibility(View.GONE);
            getBinding().listInclude.subtitleText.setVisibility(View.GONE);
        } else {
            getBinding().listInclude.recyclerList.setVisibility(View.GONE);
            getBinding().listInclude.iconImage.setVisibility(View.VISIBLE);
            getBinding().listInclude.titleText.setVisibility(View.VISIBLE);
            getBinding().listInclude.subtitleText.setVisibility(View.VISIBLE);
        }

    }

    private final void setupTransition() {
        Slide slide = new Slide();
        slide.setSlideEdge(5);
        slide.setDuration(300);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts empty; rows come only from the state updates delivered in
        // observeTasks.
        setTasksAdapter(new TaskListAdapter(new ArrayList()));
        getTasksAdapter().setListener(this);
        getBinding().listInclude.recyclerList.setLayoutManager((LinearLayoutManager)(new
                LinearLayoutManager(this)));
        getBinding().listInclude.recyclerList.setAdapter(getTasksAdapter());
        // The orientation value 1 selects vertical dividers between rows.
        getBinding().listInclude.recyclerList.addItemDecoration(new DividerItemDecoration(this, 1));
        ItemTouchCallback callback = new ItemTouchCallback(getTasksAdapter(), true, true, true);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        // Swipe and drag handling is built around the adapter and attached to the same list.
        touchHelper.attachToRecyclerView(getBinding().listInclude.recyclerList);
        // The toolbar stands in for the action bar; its own title is hidden because titleText
        // shows the project title, and the up arrow is handled in onOptionsItemSelected.
        this.setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The earlier getBinding calls have already inflated the layout; this only attaches its
        // root as the content view.
        this.setContentView(getBinding().getRoot());
        // The enter transition stays held until PreDrawListener sees the first frame about to be
        // drawn.
        this.postponeEnterTransition();
        View decorView = this.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        decorView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(decorView, this));
        this.setupTransition();

    }

    public final TaskListAdapter getTasksAdapter() {
        TaskListAdapter tasksAdapter = this.tasksAdapter;

        if (tasksAdapter != null) {
            return tasksAdapter;
        } else {
            // This call throws UninitializedPropertyAccessException, so the null return below is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("tasksAdapter");
            return null;
        }
    }

    public final void setTasksAdapter(TaskListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.tasksAdapter = adapter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        // The toolbar's up arrow arrives as android.R.id.home and is handled as back; every other
        // item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = this.getIntent();
        if (intent != null) {
            // Same key as in observeTasks; with no project the title stays unset and the add
            // button gets no handler.
            Project $project = intent.getParcelableExtra(packageName);
            if ($project != null) {
                this.observeTasks();
                getBinding().titleText.setText($project.projectTitle);
                // The lambda captures this project, so the add button adds tasks to the project
                // the screen was opened with.
                this.getBinding().fab.setOnClickListener(view -> startAddTask(this, $project, view));
            }
        }


    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The position from the adapter callback is mapped to a task through the adapter's current
        // list.
        Task task = getTasksAdapter().getTask(position);
        startActivity(AddTaskActivity.Companion.newIntent(this, task.getId(), false));
        return true;
    }

    @Override
    public void onItemCompleted(boolean isComplete, int position) {
        Task task = getTasksAdapter().getTask(position);
        // The adapter is not changed here; the view model writes the new completion state through
        // the repository.
        getViewModel().setTaskCompleted(task, isComplete);
    }

    @Override
    public void onConfirmed(int position) {
        Task task = getTasksAdapter().getTask(position);
        // deleteTask returns the repository's count: a positive count also removes the row from
        // the adapter, while zero leaves the list as it was and only writes a log line.
        if (getViewModel().deleteTask(task) > 0) {
            getTasksAdapter().removeTask(position);
            Logger.INSTANCE.info("Task deleted");
        } else {
            Logger.INSTANCE.info("Task not found");
        }

    }

    @Override
    public void onItemMoveStarted(int position) {
        // The dialog is given the swiped position; onConfirmed receives a position and deletes the
        // task found there.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.newInstance(R.string.delete_dialog_title, R.string.delete_dialog_message, position);
        dialog.show(this.getSupportFragmentManager(), "alertDialog");
    }

    @Override
    public void onCancelled() {
        Logger.INSTANCE.info("Swipe canceled");
        // Nothing was deleted: setting the adapter again lays out fresh rows, so the swiped one comes back.
        getBinding().listInclude.recyclerList.setAdapter(getTasksAdapter());
    }

    /**
     * Builds start intents; the key comes from getExtraKey, so it matches what observeTasks and
     * onResume read back.
     */
    public static final class Companion {
        public final Intent createIntent(Context context, Project project) {
            Intent intent = new Intent(context, TasksActivity.class);
            intent.putExtra(TasksActivity.getExtraKey(), project);
            return intent;
        }

        private Companion() {
        }

        /**
         * Takes a DefaultConstructorMarker only so the static field above can build the singleton;
         * the marker is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Static bridge that lets the anonymous observer in observeTasks reach the private
     * applyListVisibility.
     */
    public static final void setListVisible(TasksActivity activity, boolean show) {
        activity.applyListVisibility(show);
    }
}

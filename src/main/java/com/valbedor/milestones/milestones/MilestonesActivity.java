/*
 * Main screen listing projects as milestones in a RecyclerView, with tasks passed to the same
 * adapter. onResume subscribes the adapter to the view model's project and task streams and
 * onPause clears those subscriptions. The FAB and a long press open AddProjectFragment to create
 * or edit a project, a tap opens TasksActivity with a shared-element transition, and a swipe asks
 * for confirmation before deleting. Swipe, dialog and stream callbacks all end in the adapter,
 * whose contents also decide between the list and the empty-state views.
 */
package com.valbedor.milestones.milestones;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import app.addproject.AddProjectFragment;

import app.storage.Project;

import app.ui2.ToolbarFabBinding;

import app.ui3.VersionDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valbedor.milestones.R;
import com.valbedor.milestones.tasks.TasksActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class MilestonesActivity extends InjectableActivity implements MilestonesAdapter.OnItemClickListener, AddProjectFragment.DialogActionsListener {

    /**
     * Built through the marker constructor because the no-argument one is private;
     * startActivityWithTransition uses it for shared elements.
     */
    public static final TransitionHelper companion = new TransitionHelper(null);
    /**
     * Holds every stream subscription the activity makes, so onPause can end them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Assigned in onCreate; reading it through getMilestonesAdapter() before that throws.
     */
    public MilestonesAdapter milestonesAdapter;

    /**
     * The dialog opened from the FAB; while non-null the FAB opens no other, and onDialogDetached
     * resets it.
     */
    private AddProjectFragment newProjectFragment;

    private final Lazy viewModel$delegate;

    private final Lazy binding$delegate;

    public MilestonesActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // The store comes from this activity and the factory from
        // getDefaultViewModelProviderFactory(). Extras always come from
        // getDefaultViewModelCreationExtras(), because CreationExtrasProvider gets no producer.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MilestonesViewModel.class), new ViewModelStoreProvider(this), factoryProducer,
                new CreationExtrasProvider(null, this));
        // NONE skips locking, so the binding is built on the first getBinding() call, which is
        // setContentView in onCreate.
        binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this));
    }

    /**
     * Static entry points that let the swipe callback and the stream consumer reach private
     * methods.
     */
    public static final void requestDelete(MilestonesActivity milestonesActivity, int position) {
        milestonesActivity.showDeleteDialog(position);
    }

    public static final void setEmptyState(MilestonesActivity milestonesActivity, boolean hasItems) {
        milestonesActivity.updateEmptyState(hasItems);
    }

    /**
     * This function updates the emptyStateStatus
     */
    private final void updateEmptyState(boolean hasItems) {
        // Items present show only the list; none shows the icon, title and subtitle and hides the
        // list.
        if (hasItems) {
            getBinding().contentInclude.iconImage.setVisibility(View.GONE);
            getBinding().contentInclude.subtitleText.setVisibility(View.GONE);
            getBinding().contentInclude.titleText.setVisibility(View.GONE);
            getBinding().contentInclude.recyclerList.setVisibility(View.VISIBLE);
        } else {
            getBinding().contentInclude.iconImage.setVisibility(View.VISIBLE);
            getBinding().contentInclude.subtitleText.setVisibility(View.VISIBLE);
            getBinding().contentInclude.titleText.setVisibility(View.VISIBLE);
            getBinding().contentInclude.recyclerList.setVisibility(View.GONE);
        }
    }

    /**
     * Each call adds two subscriptions to disposables: refCount connects the repository's
     * ConnectableObservable on first subscription and disconnects when the last is disposed, and
     * observeOn moves emissions to the main thread before they touch the adapter or views.
     */
    private final void subscribeToData() {
        final class MilestonesConsumer extends Lambda<Object> implements Function1<Object, Object> {
            MilestonesConsumer() {
                super(1);
            }

            /**
             * Replaces the adapter's projects and toggles the empty state from the list, so an
             * empty emission shows the empty-state views.
             */
            public final void handle(List<Project> list) {
                MilestonesAdapter milestonesAdapter = MilestonesActivity.this.getMilestonesAdapter();
                Intrinsics.checkNotNull(list);
                milestonesAdapter.setData(list);
                MilestonesActivity.setEmptyState(MilestonesActivity.this, !list.isEmpty());
            }

            @Override
            public Object invoke(Object obj) {
                handle((List<Project>) obj);
                return Unit.INSTANCE;
            }
        }
        CompositeDisposable milestoneDisposables = this.disposables;
        Observable milestonesObservable = getViewModel().getMilestonesData().refCount().observeOn(AndroidSchedulers.mainThread());
        Function1<Object, Object> onNext = new MilestonesConsumer();
        // The RxJava Consumer forwards to the Kotlin function through dispatchMilestones; stream
        // errors go to ErrorLogger and are only logged.
        Consumer milestonesConsumer = o -> MilestonesActivity.dispatchMilestones(onNext, o);
        Function1<Object, Object> onError = ErrorLogger.instance;
        milestoneDisposables.add(milestonesObservable.subscribe(milestonesConsumer, o -> MilestonesActivity.dispatchMilestonesError(onError, o)));

        final class TasksConsumer extends Lambda<Object> implements Function1<Object, Object> {
            TasksConsumer() {
                super(1);
            }

            /**
             * Tasks only update the adapter; the empty state depends on projects alone.
             */
            public final void handle(List list) {
                MilestonesAdapter milestonesAdapter = MilestonesActivity.this.getMilestonesAdapter();
                Intrinsics.checkNotNull(list);
                milestonesAdapter.setTasks(list);
            }

            @Override
            public Object invoke(Object obj) {
                handle((List) obj);
                return Unit.INSTANCE;
            }
        }
        CompositeDisposable taskDisposables = this.disposables;
        Observable tasksObservable = getViewModel().getTasks().refCount().observeOn(AndroidSchedulers.mainThread());
        Function1<Object, Object> onNext2 = new TasksConsumer();
        Consumer tasksConsumer = o -> MilestonesActivity.dispatchTasks(onNext2, o);
        Function1<Object, Object> onError2 = TasksErrorLogger.instance;
        taskDisposables.add(tasksObservable.subscribe(tasksConsumer, o -> MilestonesActivity.dispatchTasksError(onError2, o)));
    }

    /**
     * Fails fast if the function is null, then passes the emitted value or error straight through;
     * the three helpers below do the same.
     */
    private static final void dispatchMilestones(Function1<Object, Object> p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "$tmp0");
        p0.invoke(p1);
    }

    private static final void dispatchMilestonesError(Function1<Object, Object> p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "$tmp0");
        p0.invoke(p1);
    }

    private static final void dispatchTasks(Function1<Object, Object> p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "$tmp0");
        p0.invoke(p1);
    }

    private static final void dispatchTasksError(Function1<Object, Object> p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "$tmp0");
        p0.invoke(p1);
    }

    /**
     * OK deletes the row at position; Cancel and any dismissal, including the one after OK, call
     * notifyDataSetChanged so a swiped row that was not removed is drawn again.
     */
    private final void showDeleteDialog(final int position) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.delete_dialog_title)
                .setMessage(R.string.delete_dialog_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> MilestonesActivity.confirmDelete(MilestonesActivity.this, position, dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> MilestonesActivity.cancelDelete(MilestonesActivity.this, dialog, which))
                .setOnDismissListener(dialog -> MilestonesActivity.dismissDeleteDialog(MilestonesActivity.this, dialog))
                .create()
                .show();
    }

    /**
     * Runs before the dialog's dismiss listener, so the adapter refresh follows the deletion.
     */
    private static final void confirmDelete(MilestonesActivity this$0, int position, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.deleteMilestone(position);
    }

    /**
     * Cancel and plain dismissal both end in the adapter's notifyDataSetChanged(), so it runs however the dialog
     * closes without confirming.
     */
    private static final void cancelDelete(MilestonesActivity this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog2");
        dialog.cancel();
        this$0.getMilestonesAdapter().notifyDataSetChanged();
    }

    private static final void dismissDeleteDialog(MilestonesActivity this$0, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getMilestonesAdapter().notifyDataSetChanged();
    }

    /**
     * The view model reports success only when the repository deleted a row; only then is the row
     * removed and the empty state rechecked from the remaining count, e.g. removing the last item
     * shows the empty-state views. Otherwise a Snackbar shows the message with the position
     * appended directly, e.g. position 3 gives Item not found or error3.
     */
    private final void deleteMilestone(int position) {
        boolean isDeleted = getViewModel().deleteProject(getMilestonesAdapter().getProject(position));
        if (isDeleted) {
            getMilestonesAdapter().removeItem(position);
            updateEmptyState(getMilestonesAdapter().getItemCount() != 0);
        } else {
            Snackbar.make(getBinding().contentInclude.recyclerList, "Item not found or error" + position, Snackbar.LENGTH_LONG)
                    .setAction("Action", null)
                    .show();
        }
    }

    private final ToolbarFabBinding getBinding() {
        return (ToolbarFabBinding) binding$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        setContentView(getBinding().getRoot());
        // Holds back the enter transition until PostponedTransitionStarter sees the decor view's
        // first pre-draw.
        postponeEnterTransition();
        Window window = getWindow();
        final View rootView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(rootView, "getDecorView(...)");
        rootView.getViewTreeObserver().addOnPreDrawListener(new PostponedTransitionStarter(rootView, this));
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        slide.setDuration(300);

        // Set up the toolbar.
        setSupportActionBar(getBinding().toolbar);
        getBinding().fab.setOnClickListener(view -> onAddClick(MilestonesActivity.this, view));
        // A span count of 1 lays projects out as a single column; the adapter starts empty and is
        // filled once onResume subscribes.
        getBinding().contentInclude.recyclerList.setLayoutManager(new GridLayoutManager(this, 1));
        List<Project> initialMilestones = new ArrayList<Project>();
        setMilestonesAdapter(new MilestonesAdapter(this, initialMilestones));
        getMilestonesAdapter().setOnItemClickListener(this);
        getBinding().contentInclude.recyclerList.setAdapter(getMilestonesAdapter());
        // Drag directions 0 and onMove returning false rule out reordering; a swipe left or right
        // only asks for confirmation through requestDelete with the holder's adapter position, and
        // the item stays in the data until OK is pressed.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                Intrinsics.checkNotNullParameter(target, "target");

                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                MilestonesActivity.requestDelete(MilestonesActivity.this, viewHolder.getAdapterPosition());
            }
        });

        itemTouchHelper.attachToRecyclerView(getBinding().contentInclude.recyclerList);
    }

    private static final void onAddClick(MilestonesActivity this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opens a new-project dialog with -1L as its id only when none is tracked; repeated taps
        // while it exists just log.
        if (this$0.newProjectFragment == null) {
            AddProjectFragment newProjectFragment = AddProjectFragment.Companion.newInstance(-1L);
            this$0.newProjectFragment = newProjectFragment;
            if (newProjectFragment != null) {
                newProjectFragment.show(this$0.getSupportFragmentManager(), "newProject");
            }
        } else {
            Timber.d("Fragment already Instantiated...");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the about item is handled here, by showing VersionDialogFragment; other items go to
        // the superclass.
        if (item.getItemId() == R.id.action_about) {
            new VersionDialogFragment().show(getSupportFragmentManager(), "about");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        Intrinsics.checkNotNullParameter(v, "v");
        Project project = getMilestonesAdapter().getProject(position);
        // Opens the same dialog for the pressed project's id; this instance is not stored in
        // newProjectFragment, so the FAB check does not see it.
        AddProjectFragment.Companion.newInstance(project.id).show(getSupportFragmentManager(), "newProject");
        return true;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intrinsics.checkNotNullParameter(v, "v");
        Project project = getMilestonesAdapter().getProject(position);
        // TasksActivity builds its Intent from the project; the transition uses this activity's
        // status and navigation bar backgrounds as shared elements.
        Intent intent = TasksActivity.Companion.createIntent(this, project);
        startActivityWithTransition(intent);
    }

    @Override
    public void onProjectSaved() {
        // Subscribes the adapter to the streams again after a save.
        subscribeToData();
    }

    @Override
    public void onDialogDetached() {
        Timber.d("Destroying fragment...");
        // Clearing the field lets the next FAB tap create a new dialog.
        this.newProjectFragment = null;
    }

    @Override
    public void onDialogDismissed() {
    }

    public final MilestonesAdapter getMilestonesAdapter() {
        MilestonesAdapter adapter = this.milestonesAdapter;
        if (adapter != null) {
            return adapter;
        }
        // Throws UninitializedPropertyAccessException when called before onCreate assigns the
        // adapter; the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("milestonesAdapter");
        return null;
    }

    public final void setMilestonesAdapter(MilestonesAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.milestonesAdapter = adapter;
    }

    /**
     * Collects the views and transition names used as shared elements in a scene transition.
     */
    public static final class TransitionHelper {
        public TransitionHelper(DefaultConstructorMarker marker) {
            this();
        }

        private TransitionHelper() {
        }

        /**
         * Adds the status bar background only when isLight is true, then the navigation bar
         * background, then otherParticipants; e.g. a light call with no extras and both bars
         * present gives two pairs. A vararg holding one null element is skipped, while an empty
         * one adds nothing.
         */
        public final Pair[] getSharedElements(Activity activity, boolean isLight, Pair... otherParticipants) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(otherParticipants, "otherParticipants");
            List participants = new ArrayList(3);

            Window window = activity.getWindow();
            View decor = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decor, "getDecorView(...)");
            View statusBar = isLight ? decor.findViewById(android.R.id.statusBarBackground) : null;
            View navBar = decor.findViewById(android.R.id.navigationBarBackground);

            addTransitionView(statusBar, participants);
            addTransitionView(navBar, participants);

            if (otherParticipants.length != 1 || otherParticipants[0] != null) {
                CollectionsKt.addAll(participants, otherParticipants);
            }

            return (Pair[]) participants.toArray(new Pair[0]);
        }

        private void addTransitionView(View view, List participants) {
            // Windows without a given bar background return null from findViewById, so nothing is
            // added for them.
            if (view == null) {
                return;
            }

            participants.add(new Pair(view, view.getTransitionName()));
        }
    }

    private final void startActivityWithTransition(Intent intent) {
        // Only the system bar backgrounds are passed, so no list item view takes part in the
        // transition.
        Pair[] transitionParticipants = companion.getSharedElements(this, true);
        ActivityOptionsCompat transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionParticipants);

        Intrinsics.checkNotNullExpressionValue(transitionOptions, "makeSceneTransitionAnimation(...)");

        startActivity(intent, transitionOptions.toBundle());
    }

    @Override
    protected void onResume() {
        Timber.d("onResume()");
        super.onResume();

        // Subscribing here and clearing in onPause limits stream updates to the adapter to the
        // resumed period.
        subscribeToData();
    }

    @Override
    protected void onPause() {
        Timber.d("onPause()");
        super.onPause();
        // clear() rather than dispose() so the same CompositeDisposable accepts new subscriptions
        // on the next onResume.
        clearDisposables();
    }

    private final void clearDisposables() {
        this.disposables.clear();
    }

    public final MilestonesViewModel getViewModel() {
        return (MilestonesViewModel) viewModel$delegate.getValue();
    }
}

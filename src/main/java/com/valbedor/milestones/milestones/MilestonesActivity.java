package com.valbedor.milestones.milestones;

import D3.h_2;
import D3.u_2;

import app.addproject.AddProjectFragment;

import app.storage.Project;

import app.ui2.ToolbarFabBinding;

import app.ui3.VersionDialogFragment;

import Q3.l_2;

import R3.m_2;
import R3.n_2;
import R3.z_2;

import Y.M_2;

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

import androidx.core.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbedor.milestones.R;
import com.valbedor.milestones.tasks.TasksActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import m3.d_2;

/**
 * Data subscriptions live between onResume and onPause. They are held in disposables, which is
 * cleared on pause.
 */
public final class MilestonesActivity extends InjectableActivity implements MilestonesAdapter.OnItemClickListener, AddProjectFragment.DialogActionsListener {

    public static final TransitionHelper companion = new TransitionHelper(null);
    private final k3.a_2 disposables = new k3.a_2();

    public MilestonesAdapter milestonesAdapter;

    private AddProjectFragment newProjectFragment;

    private final D3.g_2 viewModel$delegate;

    private final D3.g_2 binding$delegate;

    public MilestonesActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // The store comes from this activity and the factory from
        // getDefaultViewModelProviderFactory(). Extras always come from
        // getDefaultViewModelCreationExtras(), because CreationExtrasProvider gets no producer.
        viewModel$delegate = new M_2(z_2.b(MilestonesViewModel.class), new ViewModelStoreProvider(this), factoryProducer,
                new CreationExtrasProvider(null, this));
        binding$delegate = h_2.a(D3.k_2.NONE, new ViewBindingFactory(this));
    }

    /**
     * These are public static entry points used by the swipe callback and the data consumers.
     */
    public static final void requestDelete(MilestonesActivity milestonesActivity, int i) {
        milestonesActivity.showDeleteDialog(i);
    }

    public static final void setEmptyState(MilestonesActivity milestonesActivity, boolean z) {
        milestonesActivity.updateEmptyState(z);
    }

    /**
     * This function updates the emptyStateStatus
     */
    private final void updateEmptyState(boolean hasItems) {
        // true shows the list and hides the icon and both texts, and false does the reverse. An
        // empty list therefore shows the empty-state view.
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

    private final void subscribeToData() {
        final class MilestonesConsumer extends n_2 implements l_2 {
            MilestonesConsumer() {
                super(1);
            }

            public final void handle(List<Project> list) {
                MilestonesAdapter milestonesAdapter = MilestonesActivity.this.getMilestonesAdapter();
                // A null list fails here, before the adapter is touched.
                m_2.c(list);
                milestonesAdapter.setData(list);
                // The empty state follows each emission, so an empty list hides the RecyclerView.
                MilestonesActivity.setEmptyState(MilestonesActivity.this, !list.isEmpty());
            }

            @Override
            public Object m(Object obj) {
                handle((List<Project>) obj);
                return u_2.a;
            }
        }
        k3.a_2 milestoneDisposables = this.disposables;
        g3.e_2 milestonesObservable = getViewModel().getMilestonesData2().G().v(j3.a_2.a());
        l_2 onNext = new MilestonesConsumer();
        d_2 milestonesConsumer = o -> MilestonesActivity.dispatchMilestones(onNext, o);
        l_2 onError = ErrorLogger.instance;
        // Errors only go to ErrorLogger, which logs them.
        milestoneDisposables.b(milestonesObservable.z(milestonesConsumer, o -> MilestonesActivity.dispatchMilestonesError(onError, o)));

        final class TasksConsumer extends n_2 implements l_2 {
            TasksConsumer() {
                super(1);
            }

            public final void handle(List list) {
                MilestonesAdapter milestonesAdapter = MilestonesActivity.this.getMilestonesAdapter();
                m_2.c(list);
                milestonesAdapter.setTasks(list);
            }

            @Override
            public Object m(Object obj) {
                handle((List) obj);
                return u_2.a;
            }
        }
        k3.a_2 taskDisposables = this.disposables;
        // Tasks feed the adapter through setTasks and never change the empty state.
        g3.e_2 tasksObservable = getViewModel().getTasks().G().v(j3.a_2.a());
        l_2 onNext2 = new TasksConsumer();
        d_2 tasksConsumer = o -> MilestonesActivity.dispatchTasks(onNext2, o);
        l_2 onError2 = ErrorLogger2.instance;
        taskDisposables.b(tasksObservable.z(tasksConsumer, o -> MilestonesActivity.dispatchTasksError(onError2, o)));
    }

    /**
     * Each of these forwards one value to the wrapped function, after a null check on the
     * function.
     */
    private static final void dispatchMilestones(l_2 p0, Object p1) {
        m_2.f(p0, "$tmp0");
        p0.m(p1);
    }

    private static final void dispatchMilestonesError(l_2 p0, Object p1) {
        m_2.f(p0, "$tmp0");
        p0.m(p1);
    }

    private static final void dispatchTasks(l_2 p0, Object p1) {
        m_2.f(p0, "$tmp0");
        p0.m(p1);
    }

    private static final void dispatchTasksError(l_2 p0, Object p1) {
        m_2.f(p0, "$tmp0");
        p0.m(p1);
    }

    /**
     * position is captured when the dialog opens and is used unchanged when OK is pressed.
     */
    private final void showDeleteDialog(final int position) {
        new androidx.appcompat.app.b_2.a_2(this)
                .m(R.string.delete_dialog_title)
                .f(R.string.delete_dialog_message)
                .k(android.R.string.ok, (dialog, which) -> MilestonesActivity.confirmDelete(MilestonesActivity.this, position, dialog, which))
                .h(android.R.string.cancel, (dialog, which) -> MilestonesActivity.cancelDelete(MilestonesActivity.this, dialog, which))
                .i(dialog -> MilestonesActivity.dismissDeleteDialog(MilestonesActivity.this, dialog))
                .a()
                .show();
    }

    private static final void confirmDelete(MilestonesActivity this$0, int position, DialogInterface dialog, int which) {
        m_2.f(this$0, "this$0");
        this$0.deleteMilestone(position);
    }

    /**
     * Cancel and plain dismissal both end in the adapter's notifyDataSetChanged(), so it runs however the dialog
     * closes without confirming.
     */
    private static final void cancelDelete(MilestonesActivity this$0, DialogInterface dialog, int which) {
        m_2.f(this$0, "this$0");
        m_2.f(dialog, "dialog2");
        dialog.cancel();
        this$0.getMilestonesAdapter().notifyDataSetChanged();
    }

    private static final void dismissDeleteDialog(MilestonesActivity this$0, DialogInterface dialog) {
        m_2.f(this$0, "this$0");
        this$0.getMilestonesAdapter().notifyDataSetChanged();
    }

    private final void deleteMilestone(int position) {
        // The row is removed only if the repository reports a deleted row. Otherwise the list is
        // left as it is and a Snackbar shows the position.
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
        C.c_2.b.a(this);
        setContentView(getBinding().getRoot());
        // The enter transition waits until the decor view is about to draw.
        // PostponedTransitionStarter then resumes it.
        postponeEnterTransition();
        Window window = getWindow();
        final View rootView = window.getDecorView();
        m_2.e(rootView, "getDecorView(...)");
        rootView.getViewTreeObserver().addOnPreDrawListener(new PostponedTransitionStarter(rootView, this));
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.END);
        slide.setDuration(300);

        // Set up the toolbar.
        z0(getBinding().toolbar);
        getBinding().fab.setOnClickListener(view -> onAddClick(MilestonesActivity.this, view));
        getBinding().contentInclude.recyclerList.setLayoutManager(new GridLayoutManager(this, 1));
        List<Project> initialMilestones = new ArrayList<Project>();
        // The adapter starts empty, and data arrives when subscribeToData runs in onResume.
        setMilestonesAdapter(new MilestonesAdapter(this, initialMilestones));
        getMilestonesAdapter().setOnItemClickListener(this);
        getBinding().contentInclude.recyclerList.setAdapter(getMilestonesAdapter());
        androidx.recyclerview.widget.i_2 itemTouchHelper = new androidx.recyclerview.widget.i_2(new androidx.recyclerview.widget.i_2.h_2(0, 12) {
            @Override
            public boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                m_2.f(recyclerView, "recyclerView");
                m_2.f(viewHolder, "viewHolder");
                m_2.f(target, "target");

                // Always false, so only the swipe handler below acts.
                return false;
            }

            @Override
            public void B(RecyclerView.ViewHolder viewHolder, int direction) {
                m_2.f(viewHolder, "viewHolder");
                // A swipe never deletes directly. It opens the confirm dialog for that position.
                MilestonesActivity.requestDelete(MilestonesActivity.this, viewHolder.getAdapterPosition());
            }
        });

        itemTouchHelper.m(getBinding().contentInclude.recyclerList);
    }

    private static final void onAddClick(MilestonesActivity this$0, View v) {
        m_2.f(this$0, "this$0");
        // Only one add dialog can be open at a time. The field is reset in onDialogDetached, and
        // until then further clicks are only logged.
        if (this$0.newProjectFragment == null) {
            // -1 is passed here, where the long-click path passes an existing project's id.
            AddProjectFragment newProjectFragment = AddProjectFragment.Companion.newInstance(-1L);
            this$0.newProjectFragment = newProjectFragment;
            if (newProjectFragment != null) {
                newProjectFragment.show(this$0.e0(), "newProject");
            }
        } else {
            o4.a_2.a.a("Fragment already Instantiated...");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        m_2.f(menu, "menu");

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        m_2.f(item, "item");
        if (item.getItemId() == R.id.action_about) {
            new VersionDialogFragment().show(e0(), "about");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        m_2.f(v, "v");
        Project project = getMilestonesAdapter().getProject(position);
        // This dialog is not stored in newProjectFragment, so the one-dialog guard does not cover
        // it.
        AddProjectFragment.Companion.newInstance(project.id).show(e0(), "newProject");
        return true;
    }

    @Override
    public void onItemClick(View v, int position) {
        m_2.f(v, "v");
        Project project = getMilestonesAdapter().getProject(position);
        Intent intent = TasksActivity.Companion.createIntent(this, project);
        startActivityWithTransition(intent);
    }

    @Override
    public void onProjectSaved() {
        // This subscribes again after a save. The new subscriptions join those made in onResume in
        // the same disposables.
        subscribeToData();
    }

    @Override
    public void onDialogDetached() {
        o4.a_2.a.a("Destroying fragment...");
        // Lets the next FAB click create a new dialog.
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
        m_2.s("milestonesAdapter");
        return null;
    }

    public final void setMilestonesAdapter(MilestonesAdapter adapter) {
        m_2.f(adapter, "<set-?>");
        this.milestonesAdapter = adapter;
    }

    public static final class TransitionHelper {
        public TransitionHelper(R3.g_2 marker) {
            this();
        }

        private TransitionHelper() {
        }

        /**
         * The status bar takes part only when isLight is true. Either bar is skipped if the decor
         * view has no such view.
         */
        public final D.d_2[] getSharedElements(Activity activity, boolean isLight, D.d_2... otherParticipants) {
            m_2.f(activity, "activity");
            m_2.f(otherParticipants, "otherParticipants");
            List participants = new ArrayList(3);

            Window window = activity.getWindow();
            View decor = window.getDecorView();
            m_2.e(decor, "getDecorView(...)");
            View statusBar = isLight ? decor.findViewById(android.R.id.statusBarBackground) : null;
            View navBar = decor.findViewById(android.R.id.navigationBarBackground);

            addTransitionView(statusBar, participants);
            addTransitionView(navBar, participants);

            // An array holding only one null is skipped. Any other array, including an empty one,
            // is appended whole.
            if (otherParticipants.length != 1 || otherParticipants[0] != null) {
                E3.n_2.s(participants, otherParticipants);
            }

            return (D.d_2[]) participants.toArray(new D.d_2[0]);
        }

        private void addTransitionView(View view, List participants) {
            if (view == null) {
                return;
            }

            // Each view is paired with its own transition name, so the started activity must use
            // the same names.
            participants.add(new D.d_2(view, view.getTransitionName()));
        }
    }

    private final void startActivityWithTransition(Intent intent) {
        // No extra participants are passed, so only the system bars take part.
        D.d_2[] transitionParticipants = companion.getSharedElements(this, true);
        c_2 transitionOptions = c_2.a(this, Arrays.copyOf(transitionParticipants, transitionParticipants.length));

        m_2.e(transitionOptions, "makeSceneTransitionAnimation(...)");

        startActivity(intent, transitionOptions.b());
    }

    @Override
    protected void onResume() {
        o4.a_2.a.a("onResume()");
        super.onResume();

        // Subscribes on every return to the foreground, matching the clear in onPause.
        subscribeToData();
    }

    @Override
    protected void onPause() {
        o4.a_2.a.a("onPause()");
        super.onPause();
        // Drops all subscriptions so that no updates arrive while the activity is paused.
        clearDisposables();
    }

    private final void clearDisposables() {
        this.disposables.d();
    }

    public final MilestonesViewModel getViewModel() {
        return (MilestonesViewModel) viewModel$delegate.getValue();
    }
}

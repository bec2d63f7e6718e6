/*
 * Builds the app's dependency graph as a chain of nested components. The app-level component holds
 * cached providers, and retained-activity, activity, fragment, view model and service components
 * are made through builders that keep a reference to their parent. The app component lazily builds
 * a SqlBrite, then a BriteDatabase from it and the application context, then a
 * ProjectTaskRepository from that, each cached once per app component. View models, the reminder
 * service and both reminder job types pull that same repository from the app-level provider. Every
 * builder must have its required value set before build(), or build() throws.
 */
package app.di;

import app.addproject.AddProjectViewModelKeyProvider;
import app.addtask.AddTaskViewModelKeyProvider;

import app.addproject.AddProjectFragment;

import app.milestones.MilestonesViewModelKeyProvider;

import app.modules.JobDependenciesFactory;
import app.modules.JobModule;
import app.modules.NotificationFactory;
import app.modules.PrimarySchedulerFactory;
import app.modules.RepositoryFactory;
import app.modules.SchedulerModule;
import app.modules.SecondarySchedulerFactory;

import app.tasks.TasksViewModelKeyProvider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import androidx.lifecycle.SavedStateHandle;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkerParameters;

import app.storage.ProjectTaskRepository;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import com.valbedor.milestones.MilestonesApplication;
import com.valbedor.milestones.addTask.AddTaskActivity;
import com.valbedor.milestones.addTask.AddTaskFragment;
import com.valbedor.milestones.addTask.AddTaskViewModel;
import com.valbedor.milestones.addproject.AddProjectViewModel;
import com.valbedor.milestones.milestones.MilestonesActivity;
import com.valbedor.milestones.milestones.MilestonesViewModel;
import com.valbedor.milestones.reminders.ExactJob;
import com.valbedor.milestones.reminders.PeriodicJob;
import com.valbedor.milestones.reminders.ReminderAlarmService;
import com.valbedor.milestones.reminders.ReminderAlarmServiceInjector;
import com.valbedor.milestones.tasks.TasksActivity;
import com.valbedor.milestones.tasks.TasksViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public abstract class DaggerAppComponent {

    /**
     * Returns a fresh builder on each call; the shown caller is BaseMilestonesApplication's
     * ComponentSupplier, which the component manager invokes once.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the context module can be supplied from outside. The job and scheduler modules have no
     * setters, so build() creates them with their no-argument constructors.
     */
    public static final class Builder {
        private ApplicationContextModule contextModule;

        private JobModule jobModule;

        private SchedulerModule schedulerModule;

        private Builder() {
        }

        /**
         * A null argument fails here at once with NullPointerException instead of surfacing later
         * in build().
         */
        public Builder contextModule(ApplicationContextModule contextModule) {
            this.contextModule = (ApplicationContextModule) Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * The result is typed as ServiceComponent but is an AppComponentImpl. Through
         * ServiceComponent it also implements AppInjector, which is what BaseMilestonesApplication
         * casts it to.
         */
        public ServiceComponent build() {
            // Throws IllegalStateException if contextModule() was never called.
            Preconditions.checkBuilderRequirement(this.contextModule, ApplicationContextModule.class);
            // No setter assigns these two fields, so this check is always true on the first
            // build(). A second build() on the same builder reuses the modules made by the first.
            if (this.jobModule == null) {
                this.jobModule = new JobModule();
            }
            if (this.schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            return new AppComponentImpl(this.contextModule, this.jobModule, this.schedulerModule);
        }
    }

    /**
     * A new builder is made on each getHiltInternalFactoryFactory() call. Each build() gives a
     * separate ViewModelComponentImpl sharing the same app and retained parents.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * These stay null until their setters run; build() refuses to run while either is still
         * null.
         */
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponent,
                                              ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponentBase build() {
            // Either missing value makes build() throw IllegalStateException. The order in which
            // the two setters were called does not matter.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Exposes one provider per view model. Each get() constructs a new instance, but the
     * ProjectTaskRepository comes from the app-level repositoryProvider, so all view models share
     * whatever that provider hands out.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Self reference handed to each switching provider so it can reach this component.
         */
        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * Raw Provider fields with no caching wrapper, so every get() on them returns a newly
         * constructed view model.
         */
        private Provider addProjectViewModelProvider;

        private Provider addTaskViewModelProvider;

        private Provider milestonesViewModelProvider;

        private Provider tasksViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponent,
                                       ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle,
                                       ViewModelLifecycle viewModelLifecycleParam) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;

            initialize(savedStateHandle, viewModelLifecycleParam);

        }

        /**
         * The number passed to each provider selects its branch in
         * ViewModelSwitchingProvider.get(). Adding a view model means a new field, a new id here,
         * a new case there and a new map entry in getHiltViewModelMap().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandle,
                                final ViewModelLifecycle viewModelLifecycleParam) {
            // For example, id 0 makes get() take case 0 and build an AddProjectViewModel. The
            // providers are only created here; no view model exists until get() is called.
            this.addProjectViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 0);

            this.addTaskViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 1);

            this.milestonesViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 2);

            this.tasksViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponentImpl, 3);

        }

        @Override
        public Map getHiltViewModelMap() {
            // Keys are fully qualified class names as strings, so a view model class that is
            // renamed or moved without updating its key drops out of the lookup. ImmutableMap.of
            // throws IllegalArgumentException on a duplicate key, and a new map wrapping the same
            // providers is built on each call.
            return ImmutableMap.of("com.valbedor.milestones.addproject.AddProjectViewModel", addProjectViewModelProvider,
                    "com.valbedor.milestones.addTask.AddTaskViewModel", addTaskViewModelProvider,
                    "com.valbedor.milestones.milestones.MilestonesViewModel", milestonesViewModelProvider,
                    "com.valbedor.milestones.tasks.TasksViewModel", tasksViewModelProvider);
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Empty because none of these view models is created through an assisted factory.
            return ImmutableMap.of();
        }

        /**
         * Dispatches on an id instead of having one class per binding. The id is fixed at
         * construction, and an id with no case fails only when get() is called.
         */
        private static final class ViewModelSwitchingProvider<T> implements Provider {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final ViewModelComponentImpl viewModelComponentImpl;

            /**
             * Set in initialize(): 0 add-project, 1 add-task, 2 milestones, 3 tasks.
             */
            private final int id;

            ViewModelSwitchingProvider(AppComponentImpl appComponent,
                                       ActivityRetainedComponentImpl activityRetainedComponent,
                                       ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    // AddProjectViewModel is the only one that also takes schedulers. Both come
                    // from the app's SchedulerModule through factory calls made again on every
                    // get(), with no caching at this level.
                    case 0:
                        // com.valbedor.milestones.addproject.AddProjectViewModel
                        return (T) new AddProjectViewModel((ProjectTaskRepository) AppComponentImpl.getRepositoryProvider(this.appComponent).get(), PrimarySchedulerFactory.provide(this.appComponent.schedulerModule), SecondarySchedulerFactory.provide(this.appComponent.schedulerModule));

                    // Cases 1 to 3 differ only in the class built. Each takes the repository from
                    // the DoubleCheck-wrapped app provider, so all view models share one
                    // ProjectTaskRepository per app component.
                    case 1:
                        // com.valbedor.milestones.addTask.AddTaskViewModel
                        return (T) new AddTaskViewModel((ProjectTaskRepository) AppComponentImpl.getRepositoryProvider(this.appComponent).get());

                    case 2:
                        // com.valbedor.milestones.milestones.MilestonesViewModel
                        return (T) new MilestonesViewModel((ProjectTaskRepository) AppComponentImpl.getRepositoryProvider(this.appComponent).get());

                    case 3:
                        // com.valbedor.milestones.tasks.TasksViewModel
                        return (T) new TasksViewModel((ProjectTaskRepository) AppComponentImpl.getRepositoryProvider(this.appComponent).get());

                    // Reached only if an id outside 0 to 3 was passed to the constructor.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * A fresh builder comes from AppComponentImpl.retainedComponentBuilder() on each call. build()
     * throws IllegalStateException unless savedStateHandleHolder() was given a non-null value.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponent;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * Parent for activity components and for view model components built through them. It holds
     * the app component and one cached lifecycle provider.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        /**
         * Raw Provider for the ActivityRetainedLifecycle, assigned once in initialize().
         */
        private Provider activityRetainedProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent,
                                              SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;

            initialize(savedStateHandleHolder);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // DoubleCheck caches the lifecycle, so every getActivityRetainedLifecycle() on this
            // component returns the same object, even if the first calls race.
            this.activityRetainedProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(appComponent, activityRetainedComponentImpl, 0));

        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new builder tied to this retained component. Activity components
            // built from it therefore share the same retained parent for their view model
            // builders.
            return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The unchecked cast holds because id 0 is the only case and it yields an
            // ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) activityRetainedProvider.get();
        }

        /**
         * Same id dispatch as the other switching providers, with a single case; any other id
         * throws AssertionError on get().
         */
        private static final class ActivityRetainedSwitchingProvider<T> implements Provider {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            ActivityRetainedSwitchingProvider(AppComponentImpl appComponent,
                                              ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // ActivityRetainedLifecycle
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * build() throws IllegalStateException unless activity() was called with a non-null activity.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private Activity activity;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
                                             ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    private static final class ActivityComponentImpl extends ActivityComponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(AppComponentImpl appComponent,
                                      ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;


        }

        /**
         * No fields are set on the activity by this call or by the two injectors below.
         */
        @Override
        public void injectTasksActivity(TasksActivity Activity) {
        }

        @Override
        public void injectAddTaskActivity(AddTaskActivity Activity) {
        }

        @Override
        public void injectMilestonesActivity(MilestonesActivity Activity) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment component gets this activity component as its parent. This is how
            // fragments reach the activity's view model factory.
            return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new factory object is built on each call. It combines the key set from
            // getDefaultActivityClasses() with a fresh ViewModelComponentBuilderImpl, which Hilt's
            // view model factory fills with a SavedStateHandle and ViewModelLifecycle before
            // build().
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getDefaultActivityClasses(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
        }

        public Set getDefaultActivityClasses() {
            // Holds the values of the four key providers, one for each view model in
            // getHiltViewModelMap(); ImmutableSet.of keeps a single copy of any duplicate.
            return ImmutableSet.of(AddProjectViewModelKeyProvider.provide(), AddTaskViewModelKeyProvider.provide(), MilestonesViewModelKeyProvider.provide(), TasksViewModelKeyProvider.provide());

        }
    }

    /**
     * build() throws IllegalStateException unless fragment() was called with a non-null fragment.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilderImpl(AppComponentImpl appComponent,
                                             ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    private static final class FragmentComponentImpl extends FragmentComponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        private FragmentComponentImpl(AppComponentImpl appComponent,
                                      ActivityRetainedComponentImpl activityRetainedComponent,
                                      ActivityComponentImpl activityComponent, Fragment fragmentParam) {

            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;


        }

        /**
         * Neither fragment injector sets any fields here.
         */
        @Override
        public void injectAddTaskFragment(AddTaskFragment AddTaskFragment) {
        }

        @Override
        public void injectFragment(AddProjectFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment's factory uses the same view
            // model keys and retained parent as its activity. A new factory object is still built
            // per call.
            return activityComponent.getHiltInternalFactoryFactory();
        }
    }

    /**
     * build() throws IllegalStateException unless service() was called with a non-null service.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private final AppComponentImpl appComponent;

        private Service service;

        private ServiceComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            this.service = (Service) Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentBase build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }
    }

    /**
     * Service-scoped component. It injects ReminderAlarmService with the repository from the
     * app-level repositoryProvider.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl serviceComponentImpl = this;

        private ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {

            this.appComponent = appComponent;


        }

        @Override
        public void inject(ReminderAlarmService reminderAlarmService) {
            injectReminderAlarmService(reminderAlarmService);
        }

        private ReminderAlarmService injectReminderAlarmService(
                ReminderAlarmService instance) {
            // Writes the app-level repository into the service through the injector helper. If
            // this is the first request anywhere, it triggers building SqlBrite, BriteDatabase and
            // the repository in that order.
            ReminderAlarmServiceInjector
                    .injectDataModel(instance, (ProjectTaskRepository) AppComponentImpl.getRepositoryProvider(appComponent).get());
            return instance;
        }
    }

    /**
     * Root of the graph, returned by Builder.build() as a ServiceComponent. It owns the three
     * modules and the five app-level providers, and every child component keeps a reference back
     * to this one instance.
     */
    private static final class AppComponentImpl extends ServiceComponent {
        private final ApplicationContextModule contextModule;

        private final JobModule jobModule;

        private final SchedulerModule schedulerModule;

        /**
         * Self reference passed to switching providers and child builders so they all point at
         * this single root.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Raw Provider fields, each assigned once in initialize(). Because the constructor calls
         * initialize(), they are set before the component is returned.
         */
        private Provider sqlBriteProvider;

        private Provider briteDatabaseProvider;

        /**
         * Shared by all four view models, the reminder service and both job types. The DoubleCheck
         * wrapper makes the repository one instance per AppComponentImpl.
         */
        private Provider repositoryProvider;

        private Provider exactJobFactory;

        private Provider periodicJobFactory;

        private AppComponentImpl(ApplicationContextModule contextModule, JobModule jobModuleParam,
                                 SchedulerModule schedulerModuleParam) {
            // Switching providers read these module fields through the static getters at get()
            // time, so they only need to be set before the first get().
            this.schedulerModule = schedulerModuleParam;
            this.jobModule = jobModuleParam;
            this.contextModule = contextModule;

            initialize(contextModule, jobModuleParam, schedulerModuleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule contextModuleParam, final JobModule jobModuleParam,
                                final SchedulerModule schedulerModuleParam) {
            // Declaration order does not matter because each provider reaches its dependencies
            // only inside get(). For example, repositoryProvider.get() runs id 1, which calls
            // briteDatabaseProvider (id 2), which calls sqlBriteProvider (id 3); each result is
            // then cached.
            this.sqlBriteProvider = DoubleCheck.provider(new AppSwitchingProvider<SqlBrite>(appComponentImpl, 3));

            this.briteDatabaseProvider = DoubleCheck.provider(new AppSwitchingProvider<BriteDatabase>(appComponentImpl, 2));

            this.repositoryProvider = DoubleCheck.provider(new AppSwitchingProvider<ProjectTaskRepository>(appComponentImpl, 1));

            // Both job factories are wrapped with SingleCheck.provider, while the three providers above
            // use DoubleCheck.provider. A provider moved between the two wrappers must keep its id.
            this.exactJobFactory = SingleCheck.provider(new AppSwitchingProvider<WorkerAssistedFactory>(appComponentImpl, 0));

            // Caching here applies to the anonymous factory object, not to the workers; each
            // create() still builds a new PeriodicJob.
            this.periodicJobFactory = SingleCheck.provider(new AppSwitchingProvider<WorkerAssistedFactory>(appComponentImpl, 4));

        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new retained component builder bound to this root.
            return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        @Override
        public void inject(final MilestonesApplication milestonesApplication) {
            // Reached through AppInjector from BaseMilestonesApplication.injectIfNecessary(); its
            // only effect is setting the application's worker factory.
            injectMilestonesApplication(milestonesApplication);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // Empty set, so no binding sets the fragment getContext fix flag.
            return ImmutableSet.of();

        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each service gets its own ServiceComponentImpl, but all of them use this root's
            // repository provider.
            return new ServiceComponentBuilderImpl(appComponentImpl);
        }

        /**
         * A new HiltWorkerFactory is built on every call. injectMilestonesApplication is its only caller, and
         * BaseMilestonesApplication injects at most once.
         */
        private HiltWorkerFactory buildWorkerFactory() {
            // Wraps the two-entry worker map, in which HiltWorkerFactory looks up the worker class
            // name it is asked to create.
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(buildWorkerClassMap());
        }

        private MilestonesApplication injectMilestonesApplication(
                MilestonesApplication instance) {
            // The new factory is written into the application's workerFactory field by
            // AppInjectionHelper.
            AppInjectionHelper.injectWorkerFactory(instance, buildWorkerFactory());
            return instance;
        }

        private Map buildWorkerClassMap() {
            // Keys are worker class names as strings and must match the real names of ExactJob and
            // PeriodicJob. A worker class missing from the map gets no instance from these
            // factories.
            return ImmutableMap.of(
                    "com.valbedor.milestones.reminders.ExactJob", exactJobFactory,
                    "com.valbedor.milestones.reminders.PeriodicJob",
                    periodicJobFactory);
        }

        /**
         * One class serves all five app-level bindings. The id picks the branch, and the caching
         * wrapper placed around each instance in initialize() decides whether a result is reused.
         */
        private static final class AppSwitchingProvider<T> implements Provider {
            private final AppComponentImpl appComponent;

            private final int id;

            AppSwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each get() reruns the switch; repeated calls return one shared object only
                // because of the wrappers, not because of anything in this method.
                switch (id) {
                    // The returned factory builds a new ExactJob on each create(). It resolves the
                    // repository at that moment rather than when the factory itself is made.
                    case 0:
                        // WorkerAssistedFactory for com.valbedor.milestones.reminders.ExactJob
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public ExactJob create(Context context, WorkerParameters params) {
                                return new ExactJob(context, params, (ProjectTaskRepository) AppComponentImpl.getRepositoryProvider(AppSwitchingProvider.this.appComponent).get());
                            }
                        };

                    // Needs the BriteDatabase, so the first repository request builds the database
                    // chain before the repository.
                    case 1:
                        // ProjectTaskRepository
                        return (T) RepositoryFactory.provide(AppComponentImpl.getSchedulerModule(AppSwitchingProvider.this.appComponent), (BriteDatabase) AppComponentImpl.getBriteDatabaseProvider(AppSwitchingProvider.this.appComponent).get());

                    // Built from the job module, the cached SqlBrite and the application context
                    // taken from the context module.
                    case 2:
                        // BriteDatabase
                        return (T) NotificationFactory.provide(AppComponentImpl.getJobModule(AppSwitchingProvider.this.appComponent), (SqlBrite) AppComponentImpl.getSqlBriteProvider(AppSwitchingProvider.this.appComponent).get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getContextModule(AppSwitchingProvider.this.appComponent)));

                    // Needs only the job module, so it is the first object built in the database
                    // chain.
                    case 3:
                        // SqlBrite
                        return (T) JobDependenciesFactory.provide(AppComponentImpl.getJobModule(AppSwitchingProvider.this.appComponent));

                    // Mirrors case 0, building a new PeriodicJob on each create().
                    case 4:
                        // WorkerAssistedFactory for com.valbedor.milestones.reminders.PeriodicJob
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public PeriodicJob create(Context context, WorkerParameters params) {
                                return new PeriodicJob(context, params, (ProjectTaskRepository) AppComponentImpl.getRepositoryProvider(AppSwitchingProvider.this.appComponent).get());
                            }
                        };

                    // Reached only for an id outside 0 to 4.
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * These static accessors read the fields at call time. That is why switching providers can
         * be created in initialize() before every provider field has been assigned.
         */
        static ApplicationContextModule getContextModule(AppComponentImpl impl) {
            return impl.contextModule;
        }

        static JobModule getJobModule(AppComponentImpl impl) {
            return impl.jobModule;
        }

        static SchedulerModule getSchedulerModule(AppComponentImpl impl) {
            return impl.schedulerModule;
        }

        static Provider getRepositoryProvider(AppComponentImpl impl) {
            return impl.repositoryProvider;
        }

        static Provider getBriteDatabaseProvider(AppComponentImpl impl) {
            return impl.briteDatabaseProvider;
        }

        static Provider getSqlBriteProvider(AppComponentImpl impl) {
            return impl.sqlBriteProvider;
        }
    }
}

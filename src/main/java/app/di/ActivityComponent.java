/*
 * Activity-level component type. It combines the injectors for the add-task, milestones and tasks
 * activities with Hilt's activity component, the default view model factory entry point and the
 * fragment component builder entry point.
 */
package app.di;

import app.addtask.AddTaskActivityInjector;
import app.milestones.MilestonesActivityInjector;
import app.tasks.TasksActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements
        AddTaskActivityInjector,
        MilestonesActivityInjector,
        TasksActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {

}

/*
 * Fragment-level component type joining the add-task and add-project fragment injectors with
 * Hilt's fragment component and view model factory entry point.
 */
package app.di;

import app.addproject.AddProjectFragmentInjector;
import app.addtask.AddTaskFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements AddTaskFragmentInjector, AddProjectFragmentInjector,
        dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

}

package app.di;

import app.addproject.AddProjectFragmentInjector;
import app.addtask.AddTaskFragmentInjector;

/**
 * Extended by FragmentComponentImpl, which supplies both fragment inject methods.
 */
public abstract class FragmentComponent implements AddTaskFragmentInjector, AddProjectFragmentInjector, V2.c_2, Z2.a_2.b_2, c3.a_2 {

}

package app.di;

import app.addtask.AddTaskActivityInjector;
import app.milestones.MilestonesActivityInjector;
import app.tasks.TasksActivityInjector;

/**
 * Extended by ActivityComponentImpl, which supplies all three activity inject methods.
 */
public abstract class ActivityComponent implements
        AddTaskActivityInjector,
        MilestonesActivityInjector,
        TasksActivityInjector,
        V2.a_2,
        Z2.a_2.a_3,
        a3.f_2.a_2,
        c3.a_2 {

}

package app.storage;

import io.reactivex.Single;
import io.reactivex.observables.ConnectableObservable;

public interface ProjectTaskRepository {

  ConnectableObservable getTasks2();

  ConnectableObservable getTasksByProjectId2(long projectId);

  ConnectableObservable getMilestones2();

  long insertTask(Task task);

  long insertProject(Project project);

  int updateTask(Task task);

  int deleteTask(Task task);

  int deleteProject(Project project);

  int updateProject(Project project);

  /**
   * id is a project id.
   */
  ConnectableObservable getProject2(long id);

  Single getProjectSingle2(long id);

  ConnectableObservable getTask2(long id);

  /**
   * id is a project id, and the lookup finds the first incomplete task of that project.
   */
  Single getFirstTaskNotComplete2(long id);
}

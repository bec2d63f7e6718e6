/*
 * Contract for reading and writing projects and tasks: list and single-item reads return
 * ConnectableObservable streams the caller must connect, one-shot reads return Single, and writes
 * return the new row id or the number of affected rows.
 */
package app.storage;

import io.reactivex.Single;
import io.reactivex.observables.ConnectableObservable;

public interface ProjectTaskRepository {

  ConnectableObservable getTasks();

  ConnectableObservable getTasksByProjectId(long projectId);

  ConnectableObservable getMilestones();

  long insertTask(Task task);

  long insertProject(Project project);

  int updateTask(Task task);

  int deleteTask(Task task);

  int deleteProject(Project project);

  int updateProject(Project project);

  ConnectableObservable getProject(long id);

  Single getProjectSingle(long id);

  ConnectableObservable getTask(long id);

  Single getFirstTaskNotComplete(long id);
}

package app.storage;

import g3.k_2;

public interface ProjectTaskRepository {

  x3.a_2 getTasks2();

  x3.a_2 getTasksByProjectId2(long projectId);

  x3.a_2 getMilestones2();

  long insertTask(Task task);

  long insertProject(Project project);

  int updateTask(Task task);

  int deleteTask(Task task);

  int deleteProject(Project project);

  int updateProject(Project project);

  /**
   * id is a project id.
   */
  x3.a_2 getProject2(long id);

  k_2 getProjectSingle2(long id);

  x3.a_2 getTask2(long id);

  /**
   * id is a project id, and the lookup finds the first incomplete task of that project.
   */
  k_2 getFirstTaskNotComplete2(long id);
}

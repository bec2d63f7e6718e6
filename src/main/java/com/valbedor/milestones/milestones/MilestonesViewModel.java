package com.valbedor.milestones.milestones;

import app.storage.Project;
import app.storage.ProjectTaskRepository;

import R3.m_2;

import androidx.lifecycle.ViewModel;

import x3.a_2;

public final class MilestonesViewModel extends ViewModel {
    private final ProjectTaskRepository repository;

    public MilestonesViewModel(ProjectTaskRepository projectTaskRepository) {
        m_2.f(projectTaskRepository, "repo");
        this.repository = projectTaskRepository;
    }

    /**
     * True only if the repository reports more than zero deleted rows. Zero means nothing matched,
     * and the caller then shows a Snackbar.
     */
    public final boolean deleteProject(Project project) {
        m_2.f(project, "project");

        return this.repository.deleteProject(project) > 0;
    }

    public final a_2 getMilestonesData2() {
        // This logs on every call, and MilestonesActivity calls it on each resume and after each
        // save.
        o4.a_2.a.a("getMilestonesData()");
        return this.repository.getMilestones2();
    }

    public final a_2 getTasks() {
        return this.repository.getTasks2();
    }
}

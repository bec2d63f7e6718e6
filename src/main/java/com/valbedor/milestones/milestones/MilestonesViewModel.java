/*
 * Thin ViewModel over ProjectTaskRepository for the milestones list: it exposes project and task
 * streams as ConnectableObservables and turns the repository's delete count into a boolean.
 */
package com.valbedor.milestones.milestones;

import app.storage.Project;
import app.storage.ProjectTaskRepository;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import io.reactivex.observables.ConnectableObservable;

import timber.log.Timber;

public final class MilestonesViewModel extends ViewModel {
    private final ProjectTaskRepository repository;

    public MilestonesViewModel(ProjectTaskRepository projectTaskRepository) {
        Intrinsics.checkNotNullParameter(projectTaskRepository, "repo");
        this.repository = projectTaskRepository;
    }

    public final boolean deleteProject(Project project) {
        Intrinsics.checkNotNullParameter(project, "project");

        // Any count above zero means a row was removed; e.g. 1 gives true and 0 gives false.
        return this.repository.deleteProject(project) > 0;
    }

    public final ConnectableObservable getMilestonesData() {
        Timber.d("getMilestonesData()");
        return this.repository.getMilestones();
    }

    public final ConnectableObservable getTasks() {
        return this.repository.getTasks();
    }
}

/*
 * Holds the task list that the screen renders. getTasks returns the very list passed in, so later
 * changes made by the list's owner show through this state.
 */
package model;

import app.storage.Task;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * What the task list shows: one project's tasks. The default (no tasks) is the state before the
 * first load.
 */
public final class TasksState {
    /**
     * Not copied, so the list is shared with whoever built the state.
     */
    private final List<Task> tasks;

    public TasksState(List<Task> tasks) {
        this.tasks = tasks;
    }

    /** Kotlin's default-argument constructor: bit 1 of mask leaves tasks at its default, an empty list. */
    public TasksState(List<Task> tasks, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList<>() : tasks);
    }

    public final List<Task> getTasks() {
        return tasks;
    }
}

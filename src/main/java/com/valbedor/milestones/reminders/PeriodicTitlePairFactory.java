/*
 * Pairs a project with the description of its first open task, for PeriodicJob's zip of the task
 * and project queries. A null description becomes an empty string, so PeriodicJob's non-null check
 * on the second value passes. INSTANCE is one shared, stateless instance.
 */
package com.valbedor.milestones.reminders;

import app.storage.Project;
import app.storage.Task;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Pair;

final class PeriodicTitlePairFactory extends Lambda implements Function2 {

    public static final PeriodicTitlePairFactory INSTANCE = new PeriodicTitlePairFactory();

    public final Pair pairWithTitle(Task task, Project project) {
        Intrinsics.checkNotNullParameter(task, "<name for destructuring parameter 0>");
        Intrinsics.checkNotNullParameter(project, "project");
        String descriptionText = task.getDescriptionText();
        if (descriptionText == null) {
            descriptionText = "";
        }
        return new Pair(project, descriptionText);
    }

    @Override
    public Object invoke(Object task, Object project) {
        // The task comes first because zipWith passes the source value before the other value.
        return pairWithTitle((Task) task, (Project) project);
    }

    PeriodicTitlePairFactory() {
        super(2);
    }
}

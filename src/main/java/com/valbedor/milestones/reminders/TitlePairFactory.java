/*
 * Combines the first open task and the project into the (project, description) pair that ExactJob
 * maps. A missing description is replaced by an empty string, so ExactJob's non-null check on the
 * second value holds.
 */
package com.valbedor.milestones.reminders;

import app.storage.Project;
import app.storage.Task;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Pair;

final class TitlePairFactory extends Lambda implements Function2 {

    public static final TitlePairFactory INSTANCE = new TitlePairFactory();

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

    TitlePairFactory() {
        super(2);
    }
}

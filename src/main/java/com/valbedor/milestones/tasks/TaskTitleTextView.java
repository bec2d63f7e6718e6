/*
 * Text view for a task title that restyles itself from a TaskState: setState sets the text colour
 * and the strike-through together, so each state fully replaces whatever look an earlier state
 * left.
 */
package com.valbedor.milestones.tasks;

import model.TaskState;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valbedor.milestones.R;

public final class TaskTitleTextView extends AppCompatTextView {
    public TaskTitleTextView(Context context, AttributeSet attribute) {
        super(context, attribute);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setState(TaskState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state) {
            case NORMAL:
                // Resetting flags to 0 clears a strike-through left by an earlier DONE state on
                // the same view.
                setPaintFlags(0);
                setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorTitleDarkText));
                break;
            case OVERDUE:
                setPaintFlags(0);
                setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorOverdue));
                break;
            case DONE:
                // This replaces every paint flag with strike-through alone; any other flag set
                // before is dropped as well.
                setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorTitleDarkText));
                break;
        }
    }
}

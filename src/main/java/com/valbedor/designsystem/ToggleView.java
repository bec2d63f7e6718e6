/*
 * The checked flag lives in the view and reaches the drawable through onCreateDrawableState, so
 * the background redraws whenever setChecked changes it.
 */
package com.valbedor.designsystem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round toggle that shows a short text on its face (a task list's row number) and a checked
 * state, which its background's state list draws.
 */
public final class ToggleView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the text; the checked state is left as it is.
     */
    public void setFrontText(String text) {
        setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value skips refreshDrawableState, so repeated calls do no work.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room to append state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}

/*
 * onCreate builds the fragment from the intent's extras only on first creation. After recreation
 * the fragment manager restores the existing fragment, so none is added twice. Companion.newIntent
 * is the only code that writes the extras, whose keys are private.
 */
package com.valbedor.milestones.addTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts AddTaskFragment. A new task takes the project's id, an edit the task's own id; the screen
 * closes once the fragment reports the task saved.
 */
public final class AddTaskActivity extends InjectableActivity implements AddTaskFragment.TaskSaveListener {
    public static final Companion Companion = new Companion();
    private static final String EXTRA_ID = "com.valbedor.milestones.addTask.ID";
    private static final String EXTRA_NEW_TASK = "com.valbedor.milestones.addTask.NEW_TASK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // If the extras are missing, the id is -1 and the screen treats the task as new.
            AddTaskFragment fragment = AddTaskFragment.FACTORY.newInstance(
                    intent.getLongExtra(EXTRA_ID, -1), intent.getBooleanExtra(EXTRA_NEW_TASK, true));
            // replace on android.R.id.content puts the fragment in the window's content area, so
            // the activity sets no layout of its own.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onTaskSaved() {
        // Called by the fragment after it saves; finishing closes the screen.
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * id is the project's id when isNewTask is true, else the id of the task to edit.
         */
        public final Intent newIntent(Context context, long id, boolean isNewTask) {
            Intent intent = new Intent(context, AddTaskActivity.class);
            intent.putExtra(EXTRA_ID, id);
            intent.putExtra(EXTRA_NEW_TASK, isNewTask);
            return intent;
        }
    }
}

/*
 * Gathers task column values into one ContentValues through chained setters and hands that same
 * object out from getValues.
 */
package app.storage;

import android.content.ContentValues;

public final class TaskValuesBuilder {

    private final ContentValues values = new ContentValues();

    public final TaskValuesBuilder setComplete(boolean complete) {
        values.put("complete", complete);
        return this;
    }

    public final TaskValuesBuilder setDescription(String description) {
        values.put("description", description);
        return this;
    }

    public final TaskValuesBuilder setProjectId(long projectId) {
        values.put("project_id", projectId);
        return this;
    }

    public final TaskValuesBuilder setTitle(String title) {
        // The title goes under the key task_title, not title, so anything reading these values
        // must use that key.
        values.put("task_title", title);
        return this;
    }

    public final ContentValues getValues() {
        return values;
    }
}

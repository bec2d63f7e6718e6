/*
 * Collects column values for a project row in one ContentValues object, one setter per column,
 * each returning the builder so calls can be chained before getValues hands over the result. Only
 * the columns whose setters were called are present in it.
 */
package app.storage;

import android.content.ContentValues;

public final class ProjectValuesBuilder {

    /**
     * Setting the same column twice keeps only the last value, since ContentValues maps each key
     * to one value.
     */
    private final ContentValues values = new ContentValues();

    public final ProjectValuesBuilder setDueDateJobId(int jobId) {
        values.put("due_date_jobid", jobId);
        return this;
    }

    public final ProjectValuesBuilder setDueDateJobUuid(byte[] dueDateJobUuid) {
        values.put("due_date_job_uuid", dueDateJobUuid);
        return this;
    }

    public final ProjectValuesBuilder setDueDateMillis(long dueDate) {
        values.put("due_date", dueDate);
        return this;
    }

    public final ProjectValuesBuilder setComplete(boolean complete) {
        // The flag is stored as a Boolean object under is_complete; converting it for a column is
        // left to whoever consumes the values.
        values.put("is_complete", complete);
        return this;
    }

    public final ProjectValuesBuilder setPriority(boolean priority) {
        values.put("is_priority", priority);
        return this;
    }

    public final ProjectValuesBuilder setProjectGoal(String goal) {
        values.put("goal", goal);
        return this;
    }

    public final ProjectValuesBuilder setProjectTitle(String title) {
        values.put("title", title);
        return this;
    }

    public final ProjectValuesBuilder setProjectType(String type) {
        values.put("type", type);
        return this;
    }

    public final ProjectValuesBuilder setReminderInterval(int interval) {
        values.put("reminder_interval", interval);
        return this;
    }

    public final ProjectValuesBuilder setReminderTimeMillis(long time) {
        values.put("reminder_time", time);
        return this;
    }

    public final ProjectValuesBuilder setReminderTimeJobId(int jobId) {
        values.put("reminder_time_jobid", jobId);
        return this;
    }

    public final ProjectValuesBuilder setReminderTimeJobUuid(byte[] uuid) {
        values.put("reminder_time_job_uuid", uuid);
        return this;
    }

    /**
     * Returns the builder's own ContentValues rather than a copy, so setters called afterwards
     * still change it.
     */
    public final ContentValues getValues() {
        return values;
    }
}

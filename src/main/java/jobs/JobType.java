/*
 * The constant names double as work tags, so renaming one changes which jobs match.
 */
package jobs;

/**
 * The two kinds of reminder work. The name is the tag of the enqueued request.
 */
public enum JobType {
    DUE_DATE,
    REMINDER_DATE
}

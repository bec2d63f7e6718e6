/*
 * Three display states for a task title; the caller picks one.
 */
package model;

/**
 * How a task's title is shown: plain, overdue, or done (struck through).
 */
public enum TaskState {
    NORMAL,
    OVERDUE,
    DONE
}

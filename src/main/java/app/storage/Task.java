/*
 * Holds one task tied to a project through projectId, with a title, a description and a completion
 * flag. Fields are set only in the constructor; copy produces changed versions, equals and
 * hashCode cover all five fields, and the task passes through a Parcel in the field order
 * TaskCreator reads back.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class Task implements Parcelable {
    public static final Parcelable.Creator<Task> CREATOR = new TaskCreator();
    private long id;
    private long projectId;
    private String title;
    private String description;
    private boolean complete;

    public Task(long inID, long inProjectID, String inTitle, String inDescription, boolean inComplete) {
        id = inID;
        projectId = inProjectID;
        title = inTitle;
        description = inDescription;
        complete = inComplete;
    }

    public static Task copy(Task task, long inID, long inProjectID, String inTitle,
                            String inDescription, boolean inComplete, int flag, Object obj) {
        // Each set bit keeps the task's own value instead of the argument: 1 id, 2 projectId, 4
        // title, 8 description, 16 complete. For example, flag 3 keeps id and projectId and takes
        // title, description and completion from the arguments; flag 0 takes every argument, and
        // flag 31 rebuilds the task unchanged.
        return task.copy(
                (flag & 1) != 0 ? task.id : inID,
                (flag & 2) != 0 ? task.projectId : inProjectID,
                (flag & 4) != 0 ? task.title : inTitle,
                (flag & 8) != 0 ? task.description : inDescription,
                (flag & 16) != 0 ? task.complete : inComplete);
    }

    /**
     * Returns the same field as getDescription.
     */
    public final String getDescriptionText() {
        return description;
    }

    public final Task copy(long inID, long inProjectID, String inTitle, String inDescription,
                           boolean inComplete) {
        // Uses only the arguments and none of this task's fields.
        return new Task(inID, inProjectID, inTitle, inDescription, inComplete);
    }

    public final boolean isComplete() {
        return complete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object object) {
        // Compares id, projectId, title, description and completion in that order; areEqual lets
        // two null titles or descriptions count as equal.
        if (this == object)
            return true;
        if (!(object instanceof Task))
            return false;
        Task other = (Task) object;
        if (id != other.id)
            return false;
        if (projectId != other.projectId)
            return false;
        if (!Intrinsics.areEqual(title, other.title))
            return false;
        if (!Intrinsics.areEqual(description, other.description))
            return false;
        if (complete != other.complete)
            return false;
        return true;
    }

    public final long getId() {
        return id;
    }

    public final long getProjectId() {
        return projectId;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Folds fields with multiplier 31 in the order equals checks them, null strings adding 0;
        // for id 2 and projectId 3 the value is 2*31+3 = 65 before the title is folded in.
        int result = Long.hashCode(id);
        result = result * 31 + Long.hashCode(projectId);
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + Boolean.hashCode(complete);
        return result;
    }

    @Override
    public String toString() {
        return "Task(id=" + id + ", projectId=" + projectId + ", title=" + title + ", description=" + description + ", complete=" + complete + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // A null parcel is rejected before writing.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // These five writes define the layout createFromParcel expects, so both sides must change
        // together.
        parcel.writeLong(id);
        parcel.writeLong(projectId);
        parcel.writeString(title);
        parcel.writeString(description);
        int completeInt = complete ? 1 : 0;
        parcel.writeInt(completeInt);
    }

    public final static class TaskCreator implements Creator {

        @Override
        public Task createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            long childId = parcel.readLong();
            long childProjectId = parcel.readLong();
            String childTitle = parcel.readString();
            String childDescription = parcel.readString();
            // Any non-zero int reads back as true, matching the 1 written for a completed task.
            boolean childComplete = parcel.readInt() != 0;

            return new Task(childId, childProjectId, childTitle, childDescription, childComplete);
        } // createFromParcel

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        } // newArray
    } // TaskCreator
} // Task

/*
 * Holds one project's data: title, goal and type, completion and priority flags, due-date and
 * reminder times with an interval, and the ids and byte-array identifiers of the jobs tied to the
 * due date and the reminder. Instances come from the constructor or the copy methods, are compared
 * and hashed over all thirteen fields, and travel through a Parcel, where writeToParcel and
 * ProjectCreator.createFromParcel must handle the fields in the same order.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class Project implements Parcelable {
    /**
     * Android finds this field by name to rebuild Project objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Project> CREATOR = new ProjectCreator();
    /**
     * id is the only field that can be reassigned after construction; equals and hashCode both
     * read it, so changing it alters the object's hash.
     */
    public long id;
    public final String projectTitle;
    public final String projectGoal;
    public final String projectType;
    public final boolean complete;
    public final boolean priority;
    public final long dueDateMillis;
    public final long reminderTimeMillis;
    public final int reminderInterval;
    public final int dueDateJobId;
    public final int reminderTimeJobId;
    public final byte[] dueDateJobUuid;
    public final byte[] reminderTimeJobUuid;

public final long getId() {
    return id;
} // getId

public final int getDueDateJobId() {
    return dueDateJobId;
} // getDueDateJobId

public final int getReminderTimeJobId() {
    return reminderTimeJobId;
} // getReminderTimeJobId

public final byte[] getDueDateJobUuid() {
    return dueDateJobUuid;
} // getDueDateJobUuid

@Override
public int describeContents() {
    return 0;
}

public final byte[] getReminderTimeJobUuid() {
    return reminderTimeJobUuid;
} // getReminderTimeJobUuid

@Override
public boolean equals(Object object) {
    // Fields are checked in declaration order and the first difference returns false; strings and
    // arrays go through Intrinsics.areEqual, which counts two nulls as equal.
    if (this == object)
        return true;
    if (!(object instanceof Project))
        return false;
    final Project project = (Project) object;
    if (id != project.id)
        return false;
    if (!Intrinsics.areEqual(projectTitle, project.projectTitle))
        return false;
    if (!Intrinsics.areEqual(projectGoal, project.projectGoal))
        return false;
    if (!Intrinsics.areEqual(projectType, project.projectType))
        return false;
    if (complete != project.complete)
        return false;
    if (priority != project.priority)
        return false;
    if (dueDateMillis != project.dueDateMillis)
        return false;
    if (reminderTimeMillis != project.reminderTimeMillis)
        return false;
    if (reminderInterval != project.reminderInterval)
        return false;
    if (dueDateJobId != project.dueDateJobId)
        return false;
    if (reminderTimeJobId != project.reminderTimeJobId)
        return false;
    if (!Intrinsics.areEqual(dueDateJobUuid, project.dueDateJobUuid))
        return false;
    if (!Intrinsics.areEqual(reminderTimeJobUuid, project.reminderTimeJobUuid))
        return false;
    return true;
} // equals

public final String getProjectTitle() {
    return projectTitle;
} // getProjectTitle

public final String getProjectGoal() {
    return projectGoal;
} // getProjectGoal

public final String getProjectType() {
    return projectType;
} // getProjectType

@Override
public int hashCode() {
    // Folds each field into the running result with multiplier 31, in the order equals checks
    // them; null strings and arrays add 0, and arrays are hashed by content. For id 5,
    // Long.hashCode gives 5, and a null title then makes it 5*31+0 = 155.
    int result = Long.hashCode(id);
    result = result * 31 + (projectTitle == null ? 0 : projectTitle.hashCode());
    result = result * 31 + (projectGoal == null ? 0 : projectGoal.hashCode());
    result = result * 31 + (projectType == null ? 0 : projectType.hashCode());
    result = result * 31 + Boolean.hashCode(complete);
    result = result * 31 + Boolean.hashCode(priority);
    result = result * 31 + Long.hashCode(dueDateMillis);
    result = result * 31 + Long.hashCode(reminderTimeMillis);
    result = result * 31 + reminderInterval;
    result = result * 31 + dueDateJobId;
    result = result * 31 + reminderTimeJobId;
    result = result * 31 + (dueDateJobUuid == null ? 0 : Arrays.hashCode(dueDateJobUuid));
    result = result * 31 + (reminderTimeJobUuid == null ? 0 : Arrays.hashCode(reminderTimeJobUuid));
    return result;
} // hashCode

public final boolean isComplete() {
    return complete;
}

public final boolean isPriority() {
    return priority;
}

public final long getDueDateMillis() {
    return dueDateMillis;
}

public final long getReminderTimeMillis() {
    return reminderTimeMillis;
}

public final int getReminderInterval() {
    return reminderInterval;
}

/**
 * Builds a new Project purely from the arguments and reads nothing from this instance, so every
 * field must be supplied.
 */
public final Project copy(long id, String title, String goal, String type, boolean isComplete,
        boolean isPriority, long dueDateMillis, long reminderTimeMillis, int reminderInterval,
        int dueDateJobId, int reminderTimeJobId, byte[] dueDateJobUuid, byte[] reminderTimeJobUuid) {
    return new Project(id, title, goal, type, isComplete, isPriority, dueDateMillis,
            reminderTimeMillis, reminderInterval, dueDateJobId, reminderTimeJobId, dueDateJobUuid,
            reminderTimeJobUuid);
} // copy

@Override
public String toString() {
    return "Project(id=" + id + ", projectTitle=" + projectTitle + ", projectGoal=" + projectGoal
            + ", projectType=" + projectType + ", isComplete=" + complete
            + ", isPriority=" + priority + ", dueDateMillis=" + dueDateMillis
            + ", reminderTimeMillis=" + reminderTimeMillis + ", reminderInterval=" + reminderInterval
            + ", dueDateJobId=" + dueDateJobId + ", reminderTimeJobId=" + reminderTimeJobId
            + ", dueDateJobUuid=" + Arrays.toString(dueDateJobUuid) + ", reminderTimeJobUuid="
            + Arrays.toString(reminderTimeJobUuid) + ")";
} // toString

@Override
public void writeToParcel(Parcel parcel, int flags) {
    // A null parcel is rejected with an exception before anything is written.
    Intrinsics.checkNotNullParameter(parcel, "out");
    // This write order is the parcel layout: createFromParcel reads the same thirteen values in
    // the same sequence, so adding, removing or reordering a field must be done in both places.
    parcel.writeLong(id);
    parcel.writeString(projectTitle);
    parcel.writeString(projectGoal);
    parcel.writeString(projectType);
    // Booleans go out as 1 or 0, and the reader turns any non-zero int back into true.
    parcel.writeInt(complete ? 1:0);
    parcel.writeInt(priority ? 1:0);
    parcel.writeLong(dueDateMillis);
    parcel.writeLong(reminderTimeMillis);
    parcel.writeInt(reminderInterval);
    parcel.writeInt(dueDateJobId);
    parcel.writeInt(reminderTimeJobId);
    // writeByteArray accepts null and createByteArray returns null for it, so an absent identifier
    // survives the round trip.
    parcel.writeByteArray(dueDateJobUuid);
    parcel.writeByteArray(reminderTimeJobUuid);
}

public Project(long id, String projectTitle, String projectGoal, String projectType, boolean complete,
        boolean priority, long dueDateMillis, long reminderTimeMillis, int reminderInterval,
        int dueDateJobId, int reminderTimeJobId, byte[] dueDateJobUuid, byte[] reminderTimeJobUuid) {

    this.id = id;
    this.projectTitle = projectTitle;
    this.projectGoal = projectGoal;
    this.projectType = projectType;
    this.complete = complete;
    this.priority = priority;
    this.dueDateMillis = dueDateMillis;
    this.reminderTimeMillis = reminderTimeMillis;
    this.reminderInterval = reminderInterval;
    this.dueDateJobId = dueDateJobId;
    this.reminderTimeJobId = reminderTimeJobId;
    this.dueDateJobUuid = dueDateJobUuid;
    this.reminderTimeJobUuid = reminderTimeJobUuid;
} // ctor

// Each bit set in mask keeps the matching value of project instead of the given argument.
public static Project copy(Project project, long id, String title, String goal, String type,
        boolean isComplete, boolean isPriority, long dueDateMillis, long reminderTimeMillis,
        int reminderInterval, int dueDateJobId, int reminderTimeJobId, byte[] dueDateJobUuid,
        byte[] reminderTimeJobUuid, int mask, Object unused) {

    // Bits follow the parameter order after project: 1 id, 2 title, 4 goal, 8 type, 16 complete,
    // 32 priority, 64 due date, 128 reminder time, 256 interval, 512 and 1024 the two job ids,
    // 2048 and 4096 the two identifiers. For example, mask 6 keeps the project's title and goal
    // and takes the other eleven values from the arguments, while mask 8191 takes every field from
    // project.
    return project.copy((mask & 1) != 0 ? project.id : id,
            (mask & 2) != 0 ? project.projectTitle : title,
            (mask & 4) != 0 ? project.projectGoal : goal,
            (mask & 8) != 0 ? project.projectType : type,
            (mask & 16) != 0 ? project.complete : isComplete,
            (mask & 32) != 0 ? project.priority : isPriority,
            (mask & 64) != 0 ? project.dueDateMillis : dueDateMillis,
            (mask & 128) != 0 ? project.reminderTimeMillis : reminderTimeMillis,
            (mask & 256) != 0 ? project.reminderInterval : reminderInterval,
            (mask & 512) != 0 ? project.dueDateJobId : dueDateJobId,
            (mask & 1024) != 0 ? project.reminderTimeJobId : reminderTimeJobId,
            (mask & 2048) != 0 ? project.dueDateJobUuid : dueDateJobUuid,
            (mask & 4096) != 0 ? project.reminderTimeJobUuid : reminderTimeJobUuid);
} // copy

/**
 * Rebuilds a Project from a Parcel filled by writeToParcel; Android reaches it through CREATOR.
 */
public static final class ProjectCreator implements Creator {

    @Override
    public Project createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Java evaluates arguments left to right, so these reads run in the order writeToParcel
        // wrote the fields; each int flag becomes true when non-zero.
        return new Project(parcel.readLong(), parcel.readString(), parcel.readString(),
                parcel.readString(), (parcel.readInt() != 0 ? 1:0) != 0,
                (parcel.readInt() != 0 ? 1:0) != 0, parcel.readLong(), parcel.readLong(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(),parcel.createByteArray(),
                parcel.createByteArray());
    } // createFromParcel

    @Override
    public Project[] newArray(int size) {
        return new Project[size];
    } // newArray
} // ProjectCreator
} // Project

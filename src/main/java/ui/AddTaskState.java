/*
 * Immutable form state. Changing a field means building a new object, usually through
 * copy$default. That method keeps each field whose mask bit is set and takes the passed argument
 * for every other field. Only name, description, complete and nameEmpty have getters; id and saved
 * are read only within the class.
 */
package ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The add/edit task form: the name and its empty flag, the description and the done flag. The
 * constructor and copy$default keep the shapes of Kotlin's default arguments: bit n of mask
 * (1 id, 2 saved, 4 name, 8 description, 16 complete, 32 nameEmpty) takes that parameter's
 * default (0, false, "", "", false, true) or, in copy$default, the copied state's value.
 */
public final class AddTaskState {
    private final long id;
    private final boolean saved;
    private final String name;
    private final String description;
    private final boolean complete;
    private final boolean nameEmpty;

    public AddTaskState(long id, boolean saved, String name, String description, boolean complete,
            boolean nameEmpty) {
        this.id = id;
        this.saved = saved;
        this.name = name;
        this.description = description;
        this.complete = complete;
        this.nameEmpty = nameEmpty;
    }

    public AddTaskState(long id, boolean saved, String name, String description, boolean complete,
            boolean nameEmpty, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 | 8 = 12 gives a blank name and description, while the other four
        // parameters are used as passed.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? false : saved,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : description,
                (mask & 16) != 0 ? false : complete,
                (mask & 32) != 0 ? true : nameEmpty);
    }

    public static AddTaskState copy$default(AddTaskState state, long id, boolean saved, String name,
            String description, boolean complete, boolean nameEmpty, int mask, Object marker) {
        // Example: mask 63 - 4 = 59 keeps every field of state except the name, so only the name
        // argument matters. The marker is never read.
        return new AddTaskState((mask & 1) != 0 ? state.id : id,
                (mask & 2) != 0 ? state.saved : saved,
                (mask & 4) != 0 ? state.name : name,
                (mask & 8) != 0 ? state.description : description,
                (mask & 16) != 0 ? state.complete : complete,
                (mask & 32) != 0 ? state.nameEmpty : nameEmpty);
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isComplete() {
        return complete;
    }

    /**
     * Defaults to true, matching the default empty name; callers keep it in step with name
     * themselves.
     */
    public final boolean isNameEmpty() {
        return nameEmpty;
    }
}

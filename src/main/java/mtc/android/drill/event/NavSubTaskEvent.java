/*
 * An event of a subtask title plus SubTaskModel entries. create throws NullPointerException on a
 * null for either.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.SubTaskModel;

public abstract class NavSubTaskEvent {

    public abstract String subtaskTitle();

    public abstract List<SubTaskModel> entries();

    public static NavSubTaskEvent create(String subtaskTitle, List<SubTaskModel> entries) {
        return new AutoValue_NavSubTaskEvent(subtaskTitle, entries);
    }
}

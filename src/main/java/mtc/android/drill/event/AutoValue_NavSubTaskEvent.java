/*
 * Pairs a subtask title with its SubTaskModel entries as an immutable event. Both fields are
 * required, and equals, hashCode and toString are computed from them. Two events therefore match
 * exactly when both their titles and their entry lists are equal.
 */
package mtc.android.drill.event;

import java.util.List;

import mtc.android.drill.model.SubTaskModel;

final class AutoValue_NavSubTaskEvent extends NavSubTaskEvent {

  private final String subtaskTitle;

  private final List<SubTaskModel> entries;

  /**
   * The title is checked first, so with both arguments null the message is "Null subtaskTitle".
   * The entries list is stored as given.
   */
  AutoValue_NavSubTaskEvent(
      String subtaskTitle,
      List<SubTaskModel> entries) {
    if (subtaskTitle == null) {
      throw new NullPointerException("Null subtaskTitle");
    }
    this.subtaskTitle = subtaskTitle;
    if (entries == null) {
      throw new NullPointerException("Null entries");
    }
    this.entries = entries;
  }

  @Override
  public String subtaskTitle() {
    return subtaskTitle;
  }

  @Override
  public List<SubTaskModel> entries() {
    return entries;
  }

  @Override
  public String toString() {
    return "NavSubTaskEvent{"
        + "subtaskTitle=" + subtaskTitle + ", "
        + "entries=" + entries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NavSubTaskEvent) {
      NavSubTaskEvent that = (NavSubTaskEvent) o;
      return (this.subtaskTitle.equals(that.subtaskTitle()))
           && (this.entries.equals(that.entries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.subtaskTitle.hashCode();
    h *= 1000003;
    h ^= this.entries.hashCode();
    return h;
  }

}

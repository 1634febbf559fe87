/*
 * Groups sub-tasks under a category, holding an English title and a category string alongside the
 * sub-task list, all fixed at construction.
 */
package mtc.android.drill.domain;

import java.util.List;

public class Category {
  private String englishTitle;
  private String category;
  public String getEnglishTitle() {
    return englishTitle;
  }

  public String getCategory() {
    return category;
  }
  /**
   * Returns the list reference passed to the constructor.
   */
  public List<SubTask> getSubtasks() {
    return subtasks;
  }
  private List<SubTask> subtasks;

  public Category(String englishTitle, String category, List<SubTask> subtasks) {
    this.englishTitle = englishTitle;
    this.category = category;
    this.subtasks = subtasks;
  }
}

/*
 * Holds a title, a category string and the list of subtasks passed to the constructor, with
 * getters and no setters. LocaleModel walks getSubtasks() to gather cards and reads its first
 * subtask when checking for romanization.
 */
package mtc.android.drill.model;

import java.util.List;

public class CategoryModel {

    private String englishTitle;
    private String category;
    private List<SubTaskModel> subTaskModels;

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getCategory() {
        return category;
    }

    public List<SubTaskModel> getSubtasks() {
        return subTaskModels;
    }

    public CategoryModel(String englishTitle, String category, List<SubTaskModel> subTaskModels) {
        this.englishTitle = englishTitle;
        this.category = category;
        this.subTaskModels = subTaskModels;
    }
}

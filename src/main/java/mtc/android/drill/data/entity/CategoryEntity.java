/*
 * Data holder for one category and its subtasks, which LocaleEntityMapper turns into a domain
 * Category.
 */
package mtc.android.drill.data.entity;

import java.util.List;

public class CategoryEntity {
    public String id;

    public String category;
    public String englishTitle;
    public List<SubTaskEntity> subtasks;
}

/*
 * Data holder for a language with its name, locale and three flags; toString shows only name and
 * locale.
 */
package mtc.android.drill.data.entity;

public class LanguageEntity {
    public String name;
    public String locale;
    public boolean isSelected;
    public boolean isAssigned;
    public boolean hasAlternateCharacters;

    @Override
    public String toString() {
        return String.format("name:%s, locale:%s", name, locale);
    }
}

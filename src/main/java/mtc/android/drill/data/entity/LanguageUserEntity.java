/*
 * Data holder for a user's profile and languages: one current from and to language plus lists of
 * each. toString leaves out picture and the two single languages.
 */
package mtc.android.drill.data.entity;

import java.util.List;

public class LanguageUserEntity {

    public String displayName;
    public String pictureUrl;
    public String mission;
    public String picture;
    public LanguageEntity fromLanguage;
    public LanguageEntity toLanguage;
    public List<LanguageEntity> fromLanguageList;
    public List<LanguageEntity> toLanguageList;

    @Override
    public String toString() {
        return String.format("%s %s %s %s %s", displayName, pictureUrl, mission, fromLanguageList, toLanguageList);
    }
}

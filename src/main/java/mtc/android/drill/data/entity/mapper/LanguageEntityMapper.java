/*
 * Converts language entities into domain Language objects that keep only name and locale. A null
 * list yields an empty list rather than null.
 */
package mtc.android.drill.data.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.entity.LanguageEntity;
import mtc.android.drill.domain.Language;

@Singleton
public class LanguageEntityMapper {

    @Inject
    public LanguageEntityMapper() {
        // no-op
    }

    public List<Language> transform(List<LanguageEntity> languageEntityList) {
        List<Language> languageList = new ArrayList<Language>();
        if(languageEntityList != null) {
            for(LanguageEntity languageEntity: languageEntityList) {
                languageList.add(transform(languageEntity));
            }
        }
        return languageList;
    }

    /**
     * The entity's three boolean flags are dropped here, and a null element in the list throws
     * NullPointerException.
     */
    private Language transform(LanguageEntity entity) {
        return new Language(entity.name, entity.locale);
    }
}

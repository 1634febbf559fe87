/*
 * Converts translation entities into domain Translation objects field for field. A null entity
 * maps to null, and the collection form drops those nulls, so its list holds only converted items.
 */
package mtc.android.drill.data.entity.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.entity.TranslationEntity;
import mtc.android.drill.domain.Translation;

@Singleton
public class TranslationEntityMapper {

    @Inject
    public TranslationEntityMapper() {
    }

    public Translation transform(TranslationEntity translationEntity) {
        Translation translation = null;
        if (translationEntity != null) {
            translation = new Translation(translationEntity.fromName, translationEntity.toName,
                    translationEntity.fromLocale, translationEntity.toLocale);
        }

        return translation;
    }

    public List<Translation> transform(Collection<TranslationEntity> translationEntityCollection) {
        List<Translation> translationList = new ArrayList<>();

        // The collection itself must be non-null; its order is kept, e.g. [a, null, b] gives [A,
        // B].
        for (TranslationEntity translationEntity : translationEntityCollection) {
            Translation translation = transform(translationEntity);

            if (translation != null) {
                translationList.add(translation);
            }
        }
        return translationList;
    }
}

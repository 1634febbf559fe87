/*
 * Returns the supported translations. It reads them from the local data source when that source
 * already holds records. Otherwise it fetches them from the remote service, converts them to
 * domain objects and stores them, so later calls read locally.
 */
package mtc.android.drill.data.repository.datasource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.database.TranslationDataSource;
import mtc.android.drill.data.entity.TranslationEntity;
import mtc.android.drill.data.entity.mapper.TranslationEntityMapper;
import mtc.android.drill.data.service.TranslationService;
import mtc.android.drill.domain.Translation;
import mtc.android.drill.domain.repository.TranslationRepository;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class TranslationsDataRepository implements TranslationRepository {

    private final TranslationService translationService;
    private final TranslationEntityMapper entityMapper;
    private final TranslationDataSource dataSource;

    @Inject
    public TranslationsDataRepository(TranslationService translationService,
                               TranslationEntityMapper entityMapper, TranslationDataSource dataSource) {
        this.translationService = translationService;
        this.entityMapper = entityMapper;
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Translation>> translations() {
        // containsRecords is checked on every subscription, so once the downloaded list has been
        // saved, the service is not called again.
        return dataSource.containsRecords()
                .flatMap(new Func1<Boolean, Observable<List<Translation>>>() {
                    @Override
                    public Observable<List<Translation>> call(Boolean hasRecord) {
                        // Saving happens in doOnNext, before the list reaches the subscriber. A
                        // save that throws ends the stream with an error instead of emitting the
                        // list.
                        return hasRecord ?
                                dataSource.getTranslations() :
                                translationService.getSupportedLanguages()
                                        .map(transform())
                                        .doOnNext(dataSource.save());
                    }
                });
    }

    /**
     * Wraps the mapper so it can be passed to map; converting each entity is left to the mapper.
     */
    private Func1<List<TranslationEntity>, List<Translation>> transform() {
        return new Func1<List<TranslationEntity>, List<Translation>>() {
            @Override
            public List<Translation> call(List<TranslationEntity> trnslEntities) {
                return entityMapper.transform(trnslEntities);
            }
        };
    }
}

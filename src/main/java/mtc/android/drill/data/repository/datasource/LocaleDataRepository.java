/*
 * Serves the list of downloaded locales from an in-memory list backed by the local data source,
 * downloads new locale content from the remote service, and deletes locales together with their
 * audio folders. The mutable memory field is shared by every method. Reads fill it from disk,
 * download clears it so the next read reloads, and delete and the audio-completion path edit it in
 * place. Most work is deferred until subscription, so nothing touches disk, network or files until
 * a caller subscribes.
 */
package mtc.android.drill.data.repository.datasource;

import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.data.database.LocaleDataSource;
import mtc.android.drill.data.entity.LocaleEntity;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;
import mtc.android.drill.data.service.LocaleService;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.Translation;
import mtc.android.drill.domain.repository.LocaleRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Repository class used to handle {@link Locale} Data.
 */
@Singleton
public class LocaleDataRepository implements LocaleRepository {

    /**
     * Base path that locale folder names are appended to directly, with no separator added in
     * between.
     */
    private final String directory;
    private final LocaleEntityMapper mapper;
    private final LocaleService localeService;
    private final LocaleDataSource dataSource;
    private final UserCache userCache;

    /**
     * Cached locale list. Null means not loaded yet or invalidated, while an empty list counts as
     * loaded.
     */
    private List<Locale> memory = null;

    @Inject
    public LocaleDataRepository(@Named("filesDir") String directory, LocaleEntityMapper mapper,
                         LocaleService localeService, LocaleDataSource dataSource, UserCache userCache) {
        this.directory = directory;
        this.mapper = mapper;
        this.localeService = localeService;
        this.dataSource = dataSource;
        this.userCache = userCache;
    }

    /**
     * Finds the first {@code Observable} that emits with valid list.
     */
    @Override
    public Observable<List<Locale>> locales() {
        // concat subscribes to disk only after the memory source completes, and takeFirst
        // unsubscribes after the first non-null list, so a cache hit never reads disk. Example:
        // with memory null, the memory source emits null, the filter rejects it, then the disk
        // list is stored in memory and emitted.
        return Observable.concat(memory(), diskWithMemCache())
                .takeFirst(new Func1<List<Locale>, Boolean>() {
                    @Override
                    public Boolean call(List<Locale> locales) {
                        // An empty list passes this test, so it is served from memory without
                        // rereading disk.
                        return locales != null;
                    }
                })
                .doOnNext(new Action1<List<Locale>>() {
                    @Override
                    public void call(List<Locale> locales) {
                        Log.d("ATD-332", "LocaleDataRepository locales() " + locales.size());
                    }
                });
    }

    /**
     * Gets list from disk then save it to memory and return it.
     */
    private Observable<List<Locale>> diskWithMemCache() {
        // Storing the list in doOnNext fills the cache before the list reaches the subscriber, so
        // the next locales() call is answered from memory.
        return dataSource.getLocales()
                .doOnNext(new Action1<List<Locale>>() {
                    @Override
                    public void call(List<Locale> locales) {
                        memory = locales;
                    }
                })
                .compose(logSource("DISK"));
    }

    /**
     * Emits the list held in memory, which may be null.
     */
    private Observable<? extends List<Locale>> memory() {
        // Reads the field at subscription time rather than when the Observable is built, so a
        // concat built earlier still sees the current value.
        return Observable.create(new Observable.OnSubscribe<List<Locale>>() {
            @Override
            public void call(Subscriber<? super List<Locale>> subscriber) {
                subscriber.onNext(memory);
                subscriber.onCompleted();
            }
        })
                .compose(logSource("MEMORY"));
    }

    /**
     * Adds a debug log of each emitted list, labelled with its source name, without changing the
     * items.
     */
    private Observable.Transformer<? super List<Locale>, ? extends List<Locale>> logSource(final String source) {
        return new Observable.Transformer<List<Locale>, List<Locale>>() {
            @Override
            public Observable<List<Locale>> call(Observable<List<Locale>> listObservable) {
                return listObservable.doOnNext(new Action1<List<Locale>>() {
                    @Override
                    public void call(List<Locale> locales) {
                        Log.d("ATD-332", source + " locales " + locales);
                    }
                });
            }
        };
    }

    /**
     * Downloads the content for a {@link Translation} unless a record for it already exists,
     * then saves it using {@link LocaleDataSource}.
     */
    @Override
    public Observable<Locale> download(final Translation trnsl) {
        Log.d("ATD-332", "LocaleDataRepository download trnsl: " + trnsl);
        // A found record yields an empty Observable, so the caller gets no Locale but still gets a
        // completion.
        return dataSource.checkRecord(trnsl.getFromName(), trnsl.getToName())
                .flatMap(new Func1<Boolean, Observable<Locale>>() {
                    @Override
                    public Observable<Locale> call(Boolean found) {
                        Log.d("ATD-332", "LocaleDataRepository found " + found);
                        Observable<Locale> observable;
                        if (found) {
                            observable = Observable.empty();
                        } else {
                            Log.d("ATD-332", "LocaleDataRepository download from localeService");
                            // Dropped before the network call so that a read made during the
                            // download reloads from disk instead of serving a list that will lack
                            // this locale.
                            memory = null;

                            observable = localeService.getContent(trnsl.getFromLocale(),
                                    trnsl.getToLocale(), userCache.getAccessToken())
                                    .map(new Func1<LocaleEntity, Locale>() {
                                        @Override
                                        public Locale call(LocaleEntity localeEntity) {
                                            String fromName = trnsl.getFromName();
                                            String toName = trnsl.getToName();
                                            // The record is saved inside map, so saving runs on
                                            // whichever thread emits the content, and the returned
                                            // row id becomes the domain Locale's id.
                                            long id = dataSource.save(fromName, toName, localeEntity);

                                            return mapper.transform(id, false, fromName, toName,
                                                    localeEntity);
                                        }
                                    });
                        }
                        return observable;
                    }
                })
                .doOnCompleted(clearMemoryCache());
    }

    private Action0 clearMemoryCache() {
        return new Action0() {
            @Override
            public void call() {
                memory = null;
            }
        };
    }

    @Override
    public Observable delete(final List<Locale> locales) {
        // Runs on subscription and emits a single null item once folders, records and cache have
        // been updated.
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Each locale's audio folder is found by its toString() value under directory, and
                // a folder that does not exist is skipped.
                for (Locale locale : locales) {
                    String folderName = locale.toString();
                    deleteLocaleFolder(folderName);
                }
                dataSource.deleteItems(locales);
                // Manually filter from memory; a list not loaded yet is read from disk later
                Log.d("ATD-383", "delete1 " + memory);
                // Keeps only the locales not in the deleted list, comparing through Locale
                // equality via contains. toList always emits exactly one list, even an empty one,
                // so single() returns it. Example: memory [A, B, C] with [B] deleted becomes [A,
                // C].
                if (memory != null) memory = Observable.from(memory)
                        .filter(new Func1<Locale, Boolean>() {
                            @Override
                            public Boolean call(Locale locale) {
                                return !locales.contains(locale);
                            }
                        })
                        .toList()
                        .toBlocking()
                        .single();
                Log.d("ATD-383", "delete2 " + memory);

                return null;
            }
        });
    }

    @Override public Observable locale(final String fromName, final String toName) {
        return dataSource.getLocale(fromName, toName);
    }

    @Override
    public Observable<List<Locale>> getIncompleteAudioDownloads() {
        // Goes through locales(), so the memory cache is used when it is filled. Emits one list,
        // which is empty when every locale has finished its audio.
        return locales().flatMap(new Func1<List<Locale>, Observable<List<Locale>>>() {
            @Override
            public Observable<List<Locale>> call(List<Locale> locales) {
                return Observable.from(locales)
                        .filter(new Func1<Locale, Boolean>() {
                            @Override
                            public Boolean call(Locale locale) {
                                return !locale.isAudioDownloadComplete();
                            }
                        })
                        .toList();
            }
        });
    }

    @Override
    public Observable<Void> setLocaleAudioDownloadCompleted(final long localeId) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Persists the flag first, then updates the cached object, so memory and disk
                // agree without a reload.
                dataSource.setAudioDownloadCompleted(String.valueOf(localeId));
                markAudioDownloadAsComplete(localeId);
                return null;
            }
        });
    }

    @Override
    public Observable<Boolean> hasUsableLocale() {
        // fromCallable defers the data source query until subscription.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return dataSource.hasUsableLocale();
            }
        });
    }

    @Override
    public Observable<Locale> getLocaleById(final Long localeId) {
        // Emits every cached locale whose id equals localeId, possibly none, then completes.
        return locales().flatMap(new Func1<List<Locale>, Observable<Locale>>() {
            @Override
            public Observable<Locale> call(List<Locale> locales) {
                return Observable.from(locales)
                        .filter(new Func1<Locale, Boolean>() {
                            @Override
                            public Boolean call(Locale locale) {
                                return locale.getId() == localeId;
                            }
                        });
            }
        });
    }

    /**
     * Mutates the shared Locale object inside the cached list, so every holder of that list sees
     * the change.
     */
    private void markAudioDownloadAsComplete(final long localeId) {
        // A list not loaded yet is read from disk later, with the flag already saved.
        if (memory == null) return;
        // single() raises an error unless exactly one cached locale has this id. When called from
        // setLocaleAudioDownloadCompleted, that error reaches the subscriber after the disk flag
        // is already saved.
        Locale locale = Observable.from(memory)
                .filter(new Func1<Locale, Boolean>() {
                    @Override
                    public Boolean call(Locale locale) {
                        return locale.getId() == localeId;
                    }
                }).toBlocking().single();
        Log.d("ATD-332", "LocaleDataRepo markAudioDownloadAsComplete " + locale.toString());
        locale.setAudioDownloadComplete();
    }

    private void deleteLocaleFolder(String folderName) {
        // Only an existing directory is touched. Its direct entries are deleted before the folder
        // itself because File.delete removes only empty directories.
        File file = new File(directory + folderName);
        if (file.exists()) {
            if(file.isDirectory()) {
                for (File audio : file.listFiles()) {
                    audio.delete();
                }
                file.delete();
            }
        }
    }
}

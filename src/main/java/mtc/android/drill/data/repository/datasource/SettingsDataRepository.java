/*
 * Exposes user settings as RxJava streams. The auto-play flag is read from and written to the
 * options cache, while the preferred-language getter emits false.
 */
package mtc.android.drill.data.repository.datasource;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.domain.repository.SettingsRepository;

import rx.Observable;
import rx.Single;

@Singleton
public class SettingsDataRepository implements SettingsRepository {

    private final OptionsCache optionsCache;

    @Inject
    public SettingsDataRepository(OptionsCache optionsCache) {
        this.optionsCache = optionsCache;
    }

    @Override
    public Observable<Boolean> enableAudioAutoPlay() {
        // Single.fromCallable defers the cache read until subscription and emits exactly one value
        // before completing.
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return optionsCache.autoPlay();
            }
        }).toObservable();
    }

    @Override
    public void enableAudioAutoPlay(final boolean enable) {
        // Subscribing here runs the write at once on the calling thread, since no scheduler is
        // applied. The caller gets nothing to wait on and no way to observe errors.
        Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                optionsCache.autoPlay(enable);
                return null;
            }
        }).subscribe();
    }

    @Override
    public Observable<Boolean> displayPrefferedLanguage() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return false;
            }
        }).toObservable();
    }

    @Override
    public void displayPrefferedLanguage(boolean display) {
    }
}

package mtc.android.drill.domain.repository;

import java.util.List;

import mtc.android.drill.domain.AudioResourceDownload;
import mtc.android.drill.domain.IncompleteLocaleAudioDownload;

import rx.Observable;

/**
 * Interface describing a resource downloader for Audio Resources
 */
public interface AudioResourcesRepository {
    /**
     * Takes the whole list of incomplete downloads and gives back one observable that emits an
     * AudioResourceDownload.
     */
    Observable<AudioResourceDownload> queue(final List<IncompleteLocaleAudioDownload> downloads);
}

/*
 * Settings storage contract in which each preference has an Observable getter and a synchronous
 * setter overload with the same name.
 */
package mtc.android.drill.domain.repository;

import rx.Observable;

public interface SettingsRepository {
    /*
     * Display locale
     */

    Observable<Boolean> displayPrefferedLanguage();

    void displayPrefferedLanguage(boolean value);

    /*
     * Audio
     */

    Observable<Boolean> enableAudioAutoPlay();

    void enableAudioAutoPlay(boolean value);
}

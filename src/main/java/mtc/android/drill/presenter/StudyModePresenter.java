/*
 * Drives a study-mode screen from event-bus messages. While it is registered, between resume and
 * pause, it forwards card lists and a start position to the view and pushes display options built
 * from the three injected caches. The romanization flag is computed only in initialize, so a later
 * display-option event reuses the last computed value. setView must be called before initialize or
 * any event, and destroy drops the view reference.
 */
package mtc.android.drill.presenter;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.event.DisplayOptionEvent;
import mtc.android.drill.event.StudyModeEvent;
import mtc.android.drill.view.StudyModeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PerActivity
public class StudyModePresenter extends BusPresenter {

    private final OptionsCache optionsCache;
    private final SettingsCache settingsCache;
    private final RomanizationCache romanizationCache;
    /**
     * Cached result of updateNeedToDisplayRomanization; it stays false until initialize runs,
     * since a boolean field starts as false.
     */
    private boolean displayRomanization;
    private StudyModeView studyModeView;
    /**
     * Title from the latest StudyModeEvent; initialize hands it to the view, so it is null if no
     * such event has arrived by then.
     */
    String contentTitle;

    @Inject
    public StudyModePresenter(OptionsCache optionsCache, SettingsCache settingsCache,
                              RomanizationCache romanizationCache) {
        this.optionsCache = optionsCache;
        this.settingsCache = settingsCache;
        this.romanizationCache = romanizationCache;
    }

    private void updateNeedToDisplayRomanization() {
        // Both conditions must hold: romanization is shown in its cache and the settings report
        // the option; for example, true and false gives false.
        displayRomanization = romanizationCache.showRomanization() && settingsCache.hasRomanizationOption();
    }

    @Subscribe
    public void onDisplayOptionEvent(DisplayOptionEvent event) {
        // The event's contents are not read; it only triggers a re-push of the current options,
        // with the romanization flag left as last computed.
        final StudyModeView.DISPLAY display = getDisplay();
        studyModeView.updateDisplayOptions(display, optionsCache.autoPlay(), displayRomanization);
    }

    @NonNull
    private StudyModeView.DISPLAY getDisplay() {
        // Always NATIVE: no cache or event feeds this choice.
        return StudyModeView.DISPLAY.NATIVE;
    }

    @Subscribe
    public void onStudyModeEvent(StudyModeEvent event) {
        studyModeView.renderEntries(event.position(), event.cards());
        contentTitle = event.contentTitle();
    }

    @Override
    public void resume() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void pause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void destroy() {
        studyModeView = null;
    }

    public void setView(StudyModeView view) {
        this.studyModeView = view;
    }

    public void initialize() {
        updateNeedToDisplayRomanization();
        final StudyModeView.DISPLAY display = getDisplay();
        studyModeView.updateDisplayOptions(display, optionsCache.autoPlay(), displayRomanization);
        studyModeView.setContentTitle(contentTitle);
    }
}

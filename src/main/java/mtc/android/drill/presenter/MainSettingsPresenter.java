/*
 * Drives the settings screen. After setView, initialize pushes the stored romanization choice, and
 * whether the option exists, to the view, then loads the user info to show the name, mission and
 * an initials avatar. toggleRomanization stores the choice and may post a sticky deck event.
 * clearLoggedUser starts clearing the user and drops every sticky event from the default bus, and
 * destroy unsubscribes both use cases.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.data.cache.OptionsCache;
import mtc.android.drill.data.cache.RomanizationCache;
import mtc.android.drill.data.cache.SettingsCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.event.EnableDeckRomanizationEvent;
import mtc.android.drill.view.SettingsView;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class MainSettingsPresenter extends BusPresenter {

    private SettingsView settingsView;
    private final UseCase getUserInfoUseCase;
    private final UseCase clearLoggedUserUseCase;
    private final OptionsCache optionsCache;
    private RomanizationCache romanizationCache;
    private SettingsCache settingsCache;

    @Inject
    MainSettingsPresenter(@Named("userInfo") UseCase getUserInfoUseCase,
            @Named("clearLoggedUser") UseCase clearLoggedUserUseCase,
            RomanizationCache romanizationCache, SettingsCache settingsCache,
            OptionsCache optionsCache) {
        this.getUserInfoUseCase = getUserInfoUseCase;
        this.clearLoggedUserUseCase = clearLoggedUserUseCase;
        this.romanizationCache = romanizationCache;
        this.settingsCache = settingsCache;
        this.optionsCache = optionsCache;
    }

    @Override
    public void resume() {
        // None
    }

    @Override
    public void pause() {
        // None
    }

    @Override
    public void destroy() {
        this.getUserInfoUseCase.unsubscribe();
        this.clearLoggedUserUseCase.unsubscribe();
        this.settingsView = null;
    }

    public void setView(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    public void initialize() {
        this.settingsView.enableRomanization(romanizationCache.showRomanization());
        this.settingsView.showRomanizationOption(settingsCache.hasRomanizationOption());
        this.loadUserInfo();
    }

    private void loadUserInfo() {
        this.getUserInfoUseCase.execute(new DefaultSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // The name is upper-cased once, so the displayed name and the initials taken from
                // it match.
                final String userName = userInfo.getName().toUpperCase();
                settingsView.displayUserName(userName);
                settingsView.displayUserMission(userInfo.getMission());
                settingsView.displayUserInitialsAvatar(getInitials(userName));
            }
        });
    }

    /**
     * Splitting on a single space leaves empty pieces for repeated spaces, and those are skipped:
     * "ANA  LIMA" gives "ANA", "", "LIMA" and so "AL", while an empty name yields "".
     */
    private String getInitials(String userName) {
        final String[] words = userName.split(" ");
        String initials = "";
        for (final String name : words) {
            if (!name.isEmpty()) {
                initials = initials + name.charAt(0);
            }
        }
        return initials;
    }

    /**
     * The preference is always stored, but the sticky event is sent only when the settings cache
     * reports that the option exists.
     */
    public void toggleRomanization(boolean checked) {
        romanizationCache.enableRomanization(checked);
        if (settingsCache.hasRomanizationOption()) {
            sendStickyEvent(EnableDeckRomanizationEvent.create(checked));
        }
    }

    /**
     * True only when both the native and the foreign option are empty; if either side is set, the
     * result is false.
     */
    public boolean hasNoSelectedLanguage() {
        return this.optionsCache.getNativeOption().isEmpty() && this.optionsCache.getForeignOption()
                .isEmpty();
    }

    public void clearLoggedUser() {
        clearLoggedUserUseCase.execute(new DefaultSubscriber<>());
        // Removing all sticky events also discards any romanization event posted by
        // toggleRomanization.
        EventBus.getDefault().removeAllStickyEvents();
    }
}

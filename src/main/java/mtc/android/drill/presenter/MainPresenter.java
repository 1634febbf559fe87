/*
 * Decides where the app starts, based on the stored user. After setView, initialize runs the
 * user-info use case, and for each UserInfo it emits, the presenter either enables the login
 * screen or goes to card content. destroy unsubscribes both use cases and clears the cache and
 * view references, so initialize must not run after it.
 */
package mtc.android.drill.presenter;

import javax.inject.Inject;
import javax.inject.Named;

import mtc.android.drill.data.cache.UserCache;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.UserInfo;
import mtc.android.drill.domain.interactor.DefaultSubscriber;
import mtc.android.drill.domain.interactor.HasUsableLocale;
import mtc.android.drill.domain.interactor.UseCase;
import mtc.android.drill.view.MainView;

@PerActivity
public class MainPresenter extends BusPresenter {

    private MainView mainView;
    private final HasUsableLocale hasUsableLocale;
    private UseCase getUserInfoUseCase;
    private UserCache userCache;

    @Inject
    MainPresenter(@Named("userInfo") UseCase getUserInfoUseCase, HasUsableLocale hasUsableLocale,
            UserCache userCache) {
        this.getUserInfoUseCase = getUserInfoUseCase;
        this.hasUsableLocale = hasUsableLocale;
        this.userCache = userCache;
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
        getUserInfoUseCase.unsubscribe();
        hasUsableLocale.unsubscribe();
        userCache = null;
        mainView = null;
    }

    public void setView(MainView mainView) {
        this.mainView = mainView;
    }

    /**
     * setView must come first, because the subscriber dereferences mainView when the user info
     * arrives.
     */
    public void initialize() {
        checkLoggedUser();
    }

    private void checkLoggedUser() {
        // Only onNext is handled; completion and errors fall to DefaultSubscriber's own behaviour.
        getUserInfoUseCase.execute(new DefaultSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (hasNoLoggedUser(userInfo)) {
                    mainView.enableLogin();
                } else {
                    mainView.navigateToCardContent();
                }
            }
        });
    }

    /**
     * A user counts as signed in only when the name is non-empty; an empty string means no stored
     * user, and a null name would throw.
     */
    private boolean hasNoLoggedUser(UserInfo userInfo) {
        return userInfo.getName().isEmpty();
    }

    private void checkUsableLocales() {
        hasUsableLocale.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean canUse) {
                userCache.putCanUseLocale(canUse);
                if (canUse) {
                    mainView.navigateToCardContent();
                } else {
                    mainView.navigateToFirstLanguageSelection();
                }
            }
        });
    }

}

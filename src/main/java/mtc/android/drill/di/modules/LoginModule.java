/*
 * Binds the RequestUserData interactor as a UseCase qualified with @Named("requestUserData"), so
 * an injection site must use that same name to receive it.
 */
package mtc.android.drill.di.modules;

import dagger.Provides;

import javax.inject.Named;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.interactor.RequestUserData;
import mtc.android.drill.domain.interactor.UseCase;

@dagger.Module
public class LoginModule {
    @PerActivity
    @Provides
    @Named("requestUserData")
    UseCase provideRequestUserDataTokenUseCase(RequestUserData requestUserDataTokenUseCase) {
        return requestUserDataTokenUseCase;
    }
}

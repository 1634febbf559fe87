/*
 * Exposes each concrete interactor as a plain UseCase under its own @Named qualifier, so injection
 * sites ask for UseCase plus a name rather than the concrete class. Every method returns its
 * argument unchanged, and Dagger builds that argument. Each binding carries the @PerActivity scope
 * annotation. Adding another UseCase binding needs a name not used here, because two bindings of
 * the same type and name clash.
 */
package mtc.android.drill.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import mtc.android.drill.di.PerActivity;
import mtc.android.drill.domain.interactor.ClearLoggedUser;
import mtc.android.drill.domain.interactor.DeleteLocale;
import mtc.android.drill.domain.interactor.DownloadLocale;
import mtc.android.drill.domain.interactor.GetAudioAutoPlayOption;
import mtc.android.drill.domain.interactor.GetLocales;
import mtc.android.drill.domain.interactor.GetSelectedLocale;
import mtc.android.drill.domain.interactor.GetTranslations;
import mtc.android.drill.domain.interactor.GetUserInfo;
import mtc.android.drill.domain.interactor.QueueAudioDownloads;
import mtc.android.drill.domain.interactor.SendFeedback;
import mtc.android.drill.domain.interactor.UseCase;

@Module
public class UseCaseModule {

  @Provides
  @Named("translations")
  @PerActivity
  UseCase provideGetTranslationsUseCase(GetTranslations useCase) {
    return useCase;
  }

  @Provides
  @Named("selectedLocale")
  @PerActivity
  UseCase provideGetSelectedLocaleUseCase(GetSelectedLocale useCase) {
    return useCase;
  }

  @Provides
  @Named("locales")
  @PerActivity
  UseCase provideGetLocalesUseCase(GetLocales useCase) {
    return useCase;
  }

  @Provides
  @Named("deleteLocale")
  @PerActivity
  UseCase provideDeleteLocaleUseCase(DeleteLocale useCase) {
    return useCase;
  }

  @Provides
  @Named("downloadLocale")
  @PerActivity
  UseCase provideDownloadLocaleUseCase(DownloadLocale useCase) {
    return useCase;
  }

  @Provides
  @Named("queueAudio")
  @PerActivity
  UseCase provideQueueAudioDownloadsUseCase(QueueAudioDownloads useCase) {
    return useCase;
  }

  @Provides
  @Named("userInfo")
  @PerActivity
  UseCase provideUserInfoUseCase(GetUserInfo useCase) {
    return useCase;
  }

  @Provides
  @Named("clearLoggedUser")
  @PerActivity
  UseCase provideClearLoggedUserUseCase(ClearLoggedUser useCase) {
    return useCase;
  }

  @Provides
  @Named("sendFeedback")
  @PerActivity
  UseCase provideSendFeedbackUseCase(SendFeedback useCase) {
    return useCase;
  }

  @Provides
  @Named("GetAudioAutoPlayOption")
  @PerActivity
  UseCase provideGetAudioAutoPlayOptionUseCase(GetAudioAutoPlayOption useCase) {
    return useCase;
  }
}

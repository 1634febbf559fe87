/*
 * Supplies AudioDownloader instances to the dependency graph. create() wraps five providers in a
 * factory, and each get() pulls one value from every provider and hands them to the
 * AudioDownloader constructor. The five final provider fields are all the state the factory keeps,
 * and they stay unchanged for its lifetime.
 */
package mtc.android.drill.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.domain.interactor.GetIncompleteAudioLocales;
import mtc.android.drill.domain.interactor.QueueAudioDownloads;
import mtc.android.drill.domain.interactor.UpdateLocaleAudioDownloadComplete;
import mtc.android.drill.mapper.LocaleModelMapper;

/**
 * Builds an AudioDownloader from five providers; a new instance is made on every get(), with no
 * caching here (the component wraps this factory in DoubleCheck for its scope).
 */
public final class AudioDownloader_Factory implements Factory<AudioDownloader> {
  /**
   * Supplies the connectivity check that AudioDownloader receives first. Whether each get()
   * returns a shared or a fresh InternetConnectivity depends on how this provider is bound, not on
   * this factory.
   */
  private final Provider<InternetConnectivity> connectivityProvider;

  private final Provider<QueueAudioDownloads> queueAudioDownloadsProvider;

  private final Provider<UpdateLocaleAudioDownloadComplete>
      updateLocaleAudioDownloadCompleteProvider;

  private final Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider;

  private final Provider<LocaleModelMapper> localeModelMapperProvider;

  /**
   * The asserts run only when assertions are enabled. With them off, a null provider is stored
   * silently and fails with a NullPointerException on the first get().
   */
  public AudioDownloader_Factory(
      Provider<InternetConnectivity> connectivityProvider,
      Provider<QueueAudioDownloads> queueAudioDownloadsProvider,
      Provider<UpdateLocaleAudioDownloadComplete> updateLocaleAudioDownloadCompleteProvider,
      Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider,
      Provider<LocaleModelMapper> localeModelMapperProvider) {
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert queueAudioDownloadsProvider != null;
    this.queueAudioDownloadsProvider = queueAudioDownloadsProvider;
    assert updateLocaleAudioDownloadCompleteProvider != null;
    this.updateLocaleAudioDownloadCompleteProvider = updateLocaleAudioDownloadCompleteProvider;
    assert getIncompleteAudioLocalesProvider != null;
    this.getIncompleteAudioLocalesProvider = getIncompleteAudioLocalesProvider;
    assert localeModelMapperProvider != null;
    this.localeModelMapperProvider = localeModelMapperProvider;
  }

  /**
   * Every call asks each provider for a fresh value and passes them in the order the
   * AudioDownloader constructor declares.
   */
  @Override
  public AudioDownloader get() {
    // Java evaluates the arguments left to right. A provider whose get() has side effects
    // therefore runs in declaration order, with connectivity first and the mapper last. Reordering
    // these lines must keep them matched to the AudioDownloader constructor's parameters.
    return new AudioDownloader(
        connectivityProvider.get(),
        queueAudioDownloadsProvider.get(),
        updateLocaleAudioDownloadCompleteProvider.get(),
        getIncompleteAudioLocalesProvider.get(),
        localeModelMapperProvider.get());
  }

  /**
   * Returns the factory typed only as Factory<AudioDownloader>. It does nothing beyond calling the
   * constructor with the same five providers in the same order.
   */
  public static Factory<AudioDownloader> create(
      Provider<InternetConnectivity> connectivityProvider,
      Provider<QueueAudioDownloads> queueAudioDownloadsProvider,
      Provider<UpdateLocaleAudioDownloadComplete> updateLocaleAudioDownloadCompleteProvider,
      Provider<GetIncompleteAudioLocales> getIncompleteAudioLocalesProvider,
      Provider<LocaleModelMapper> localeModelMapperProvider) {
    return new AudioDownloader_Factory(
        connectivityProvider,
        queueAudioDownloadsProvider,
        updateLocaleAudioDownloadCompleteProvider,
        getIncompleteAudioLocalesProvider,
        localeModelMapperProvider);
  }
}

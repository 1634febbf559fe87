/*
 * Supplies a new LocaleModelMapper from each get call, reading the files directory string from its
 * provider at that moment rather than when the factory is built.
 */
package mtc.android.drill.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleModelMapper_Factory implements Factory<LocaleModelMapper> {
  private final Provider<String> filesDirProvider;

  public LocaleModelMapper_Factory(Provider<String> filesDirProvider) {  
    assert filesDirProvider != null;
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public LocaleModelMapper get() {  
    // Separate instances keep each mapper's localeFilePath state apart.
    return new LocaleModelMapper(filesDirProvider.get());
  }

  public static Factory<LocaleModelMapper> create(Provider<String> filesDirProvider) {  
    return new LocaleModelMapper_Factory(filesDirProvider);
  }
}

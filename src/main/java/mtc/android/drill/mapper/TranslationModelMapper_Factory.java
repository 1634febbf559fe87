/*
 * A single enum constant serves as this stateless factory, while each get call still returns a new
 * TranslationModelMapper.
 */
package mtc.android.drill.mapper;

import dagger.internal.Factory;

public enum TranslationModelMapper_Factory implements Factory<TranslationModelMapper> {
  INSTANCE;

  @Override
  public TranslationModelMapper get() {  
    return new TranslationModelMapper();
  }

  public static Factory<TranslationModelMapper> create() {  
    return INSTANCE;
  }
}

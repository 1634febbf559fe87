/*
 * Dagger factory that builds a new TranslationEntityMapper on each get; every create call returns
 * the enum's single INSTANCE.
 */
package mtc.android.drill.data.entity.mapper;

import dagger.internal.Factory;

public enum  TranslationEntityMapper_Factory implements Factory<TranslationEntityMapper> {
  INSTANCE;

  @Override
  public TranslationEntityMapper get() {
    return new TranslationEntityMapper();
  }

  public static Factory<TranslationEntityMapper> create() {
    return INSTANCE;
  }
}

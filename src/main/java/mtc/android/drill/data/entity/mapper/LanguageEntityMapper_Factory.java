/*
 * Dagger factory that builds a new LanguageEntityMapper on each get; every create call returns the
 * enum's single INSTANCE.
 */
package mtc.android.drill.data.entity.mapper;

import dagger.internal.Factory;

public enum  LanguageEntityMapper_Factory implements Factory<LanguageEntityMapper> {
  INSTANCE;

  @Override
  public LanguageEntityMapper get() {
    return new LanguageEntityMapper();
  }

  public static Factory<LanguageEntityMapper> create() {
    return INSTANCE;
  }
}

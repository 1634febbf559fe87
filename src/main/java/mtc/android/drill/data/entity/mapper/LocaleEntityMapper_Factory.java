/*
 * Dagger factory that builds a new LocaleEntityMapper on each get; every create call returns the
 * enum's single INSTANCE.
 */
package mtc.android.drill.data.entity.mapper;

import dagger.internal.Factory;

public enum  LocaleEntityMapper_Factory implements Factory<LocaleEntityMapper> {
  INSTANCE;

  @Override
  public LocaleEntityMapper get() {
    return new LocaleEntityMapper();
  }

  public static Factory<LocaleEntityMapper> create() {
    return INSTANCE;
  }
}

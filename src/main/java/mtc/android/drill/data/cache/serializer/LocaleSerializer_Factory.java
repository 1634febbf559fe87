/*
 * Dagger factory held as one enum constant whose get builds a fresh LocaleSerializer on each call,
 * with no dependencies to supply.
 */
package mtc.android.drill.data.cache.serializer;

import dagger.internal.Factory;

public enum LocaleSerializer_Factory implements Factory<LocaleSerializer> {
  INSTANCE;

  @Override
  public LocaleSerializer get() {  
    return new LocaleSerializer();
  }

  public static Factory<LocaleSerializer> create() {
    return INSTANCE;
  }
}

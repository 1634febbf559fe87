/*
 * Dagger factory held as a single enum constant, so the same factory object is always returned by
 * create. Each get call builds a new serializer because the constructor needs no dependencies.
 */
package mtc.android.drill.data.cache.serializer;

import dagger.internal.Factory;

public enum LanguageUserSerializer_Factory implements Factory<LanguageUserSerializer> {
  INSTANCE;

  @Override
  public LanguageUserSerializer get() {  
    return new LanguageUserSerializer();
  }

  public static Factory<LanguageUserSerializer> create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory that builds a LocaleDataSource from three providers, asking each provider for its
 * dependency on every get call. create is a static shortcut for the same constructor. Because
 * LocaleDataSource opens the database in its own constructor, each get call also obtains the
 * helper's writable database.
 */
package mtc.android.drill.data.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import mtc.android.drill.data.cache.serializer.LocaleSerializer;
import mtc.android.drill.data.entity.mapper.LocaleEntityMapper;

public final class LocaleDataSource_Factory implements Factory<LocaleDataSource> {
  private final Provider<MySQLiteHelper> dbHelperProvider;
  private final Provider<LocaleSerializer> localeSerializerProvider;
  private final Provider<LocaleEntityMapper> entityMapperProvider;

  public LocaleDataSource_Factory(Provider<MySQLiteHelper> dbHelperProvider, Provider<LocaleSerializer> localeSerializerProvider, Provider<LocaleEntityMapper> entityMapperProvider) {  
    // These asserts run only when the VM enables assertions; otherwise a null provider fails
    // later, when get calls it.
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert localeSerializerProvider != null;
    this.localeSerializerProvider = localeSerializerProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public LocaleDataSource get() {  
    return new LocaleDataSource(dbHelperProvider.get(), localeSerializerProvider.get(), entityMapperProvider.get());
  }

  public static Factory<LocaleDataSource> create(Provider<MySQLiteHelper> dbHelperProvider, Provider<LocaleSerializer> localeSerializerProvider, Provider<LocaleEntityMapper> entityMapperProvider) {  
    return new LocaleDataSource_Factory(dbHelperProvider, localeSerializerProvider, entityMapperProvider);
  }
}

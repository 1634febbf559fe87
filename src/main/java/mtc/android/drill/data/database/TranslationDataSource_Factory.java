/*
 * Dagger factory that builds a TranslationDataSource from the helper provider on each get. Since
 * the data source opens the database in its constructor, each call also obtains the helper's
 * writable database.
 */
package mtc.android.drill.data.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationDataSource_Factory implements Factory<TranslationDataSource> {
  private final Provider<MySQLiteHelper> dbHelperProvider;

  public TranslationDataSource_Factory(Provider<MySQLiteHelper> dbHelperProvider) {  
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public TranslationDataSource get() {  
    return new TranslationDataSource(dbHelperProvider.get());
  }

  public static Factory<TranslationDataSource> create(Provider<MySQLiteHelper> dbHelperProvider) {  
    return new TranslationDataSource_Factory(dbHelperProvider);
  }
}

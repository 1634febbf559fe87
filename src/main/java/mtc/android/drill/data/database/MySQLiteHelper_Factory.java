/*
 * Dagger factory that builds a MySQLiteHelper from the provided Context and passes it through a
 * members injector before returning it. Each get asks the context provider again and creates a new
 * helper. create only wraps the constructor.
 */
package mtc.android.drill.data.database;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MySQLiteHelper_Factory implements Factory<MySQLiteHelper> {
  private final MembersInjector<MySQLiteHelper> mySQLiteHelperMembersInjector;
  private final Provider<Context> contextProvider;

  public MySQLiteHelper_Factory(MembersInjector<MySQLiteHelper> mySQLiteHelperMembersInjector, Provider<Context> contextProvider) {  
    // Both null checks take effect only when the VM runs with assertions enabled.
    assert mySQLiteHelperMembersInjector != null;
    this.mySQLiteHelperMembersInjector = mySQLiteHelperMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MySQLiteHelper get() {  
    return MembersInjectors.injectMembers(mySQLiteHelperMembersInjector, new MySQLiteHelper(contextProvider.get()));
  }

  public static Factory<MySQLiteHelper> create(MembersInjector<MySQLiteHelper> mySQLiteHelperMembersInjector, Provider<Context> contextProvider) {  
    return new MySQLiteHelper_Factory(mySQLiteHelperMembersInjector, contextProvider);
  }
}

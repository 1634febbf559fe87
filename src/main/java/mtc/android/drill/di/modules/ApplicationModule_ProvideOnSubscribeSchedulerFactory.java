/*
 * Wraps ApplicationModule.provideOnSubscribeScheduler() as a Factory<Scheduler>, so get() returns
 * RxJava's io() scheduler after a null check.
 */
package mtc.android.drill.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ApplicationModule_ProvideOnSubscribeSchedulerFactory
    implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOnSubscribeSchedulerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // No provider is needed because the module method takes no arguments, so each call reaches the
    // module directly.
    return Preconditions.checkNotNull(
        module.provideOnSubscribeScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideOnSubscribeSchedulerFactory(module);
  }
}

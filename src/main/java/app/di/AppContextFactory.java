/*
 * Supplies the Android Context held by DatabaseModule. Each get() asks the module through
 * getContext() again, because this factory keeps no copy of its own.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final DatabaseModule module;

  public AppContextFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * Lets callers fetch the Context without building a factory; the module's result passes through
   * Preconditions.e before it is returned.
   */
  public static Context provideContext(DatabaseModule instance) {
    return Preconditions.e(instance.getContext());
  }

  public static AppContextFactory create(DatabaseModule module) {
    return new AppContextFactory(module);
  }
}

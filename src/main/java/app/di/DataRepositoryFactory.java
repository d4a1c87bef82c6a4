package app.di;

import com.zenbelor.core.repository.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Although the class name says repository, it supplies AppPreferences from
 * createZenbelorPreferences(), calling the module anew on each get().
 */
public final class DataRepositoryFactory implements Factory<AppPreferences> {
  private final DatabaseModule module;

  public DataRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return provideDataRepository(module);
  }

  public static DataRepositoryFactory create(DatabaseModule module) {
    return new DataRepositoryFactory(module);
  }

  public static AppPreferences provideDataRepository(DatabaseModule instance) {
    return Preconditions.e(instance.createZenbelorPreferences());
  }
}

/*
 * Despite the class name, supplies a MediaHelperProvider, which
 * DatabaseModule.createMediaHelperProvider() builds from a ZenbelorDatabase. The database comes
 * from a Provider2 that is read only inside get(). Each call therefore fetches the database again
 * and asks the module for a new result.
 */
package app.di;

import com.zenbelor.core.database.ZenbelorDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import media.MediaHelperProvider;
import provider.Provider2;

public final class SessionStoreFactory implements Factory<MediaHelperProvider> {
  private final DatabaseModule module;

  private final Provider2<ZenbelorDatabase> databaseProvider;

  public SessionStoreFactory(
      DatabaseModule module, Provider2<ZenbelorDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MediaHelperProvider get() {
    // The database is fetched here, at request time, rather than in the constructor, so building
    // the factory never touches the database provider.
    return provideSessionStore(module, databaseProvider.get());
  }

  public static SessionStoreFactory create(
      DatabaseModule module, Provider2<ZenbelorDatabase> databaseProvider) {
    return new SessionStoreFactory(module, databaseProvider);
  }

  /**
   * Static form of get() for callers that already hold a database; the module's result passes
   * through Preconditions.e.
   */
  public static MediaHelperProvider provideSessionStore(
      DatabaseModule instance, ZenbelorDatabase database) {
    return Preconditions.e(instance.createMediaHelperProvider(database));
  }
}

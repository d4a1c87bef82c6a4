/*
 * Although the class name says topic repository, supplies a StickerRepository2 built by
 * DatabaseModule.createStickerRepository() from a ZenbelorDatabase. The database is taken from a
 * Provider2 only when get() runs. Nothing is kept between calls, so each get() reads the provider
 * and calls the module again.
 */
package app.di;

import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.repository.StickerRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import provider.Provider2;

public final class TopicRepositoryFactory implements Factory<StickerRepository2> {
  private final DatabaseModule module;

  private final Provider2<ZenbelorDatabase> databaseProvider;

  public TopicRepositoryFactory(
      DatabaseModule module, Provider2<ZenbelorDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerRepository2 get() {
    // Reading the provider here delays any database work until the repository is actually
    // requested.
    return provideTopicRepository(module, databaseProvider.get());
  }

  public static TopicRepositoryFactory create(
      DatabaseModule module, Provider2<ZenbelorDatabase> databaseProvider) {
    return new TopicRepositoryFactory(module, databaseProvider);
  }

  /**
   * Static form of get() for callers that already hold a database; the module's result passes
   * through Preconditions.e.
   */
  public static StickerRepository2 provideTopicRepository(
      DatabaseModule instance, ZenbelorDatabase database) {
    return Preconditions.e(instance.createStickerRepository(database));
  }
}

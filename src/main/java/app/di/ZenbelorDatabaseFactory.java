package app.di;

import com.zenbelor.core.database.ZenbelorDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ZenbelorDatabase by calling createDatabase() on every get(). This class keeps no
 * instance, so any reuse depends on the module or caller.
 */
public final class ZenbelorDatabaseFactory implements Factory<ZenbelorDatabase> {
  private final DatabaseModule module;

  public ZenbelorDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public ZenbelorDatabase get() {
    return provideZenbelorDatabase(module);
  }

  public static ZenbelorDatabaseFactory create(DatabaseModule module) {
    return new ZenbelorDatabaseFactory(module);
  }

  public static ZenbelorDatabase provideZenbelorDatabase(DatabaseModule instance) {
    return Preconditions.e(instance.createDatabase());
  }
}

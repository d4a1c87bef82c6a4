/*
 * Supplies the d_2.a_2 value returned by DatabaseModule.createCacheDataSourceFactory(). No
 * instance is cached here, so each get() calls the module again.
 */
package app.di;

import com.google.android.exoplayer2.upstream.d_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactoryProvider implements Factory<d_2.a_2> {
  private final DatabaseModule module;

  public DataSourceFactoryProvider(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public d_2.a_2 get() {
    return provideDataSourceFactory(module);
  }

  public static DataSourceFactoryProvider create(DatabaseModule module) {
    return new DataSourceFactoryProvider(module);
  }

  /**
   * Static form of get() for callers that already hold the module; the result passes through
   * Preconditions.e before it is returned.
   */
  public static d_2.a_2 provideDataSourceFactory(DatabaseModule instance) {
    return Preconditions.e(instance.createCacheDataSourceFactory());
  }
}

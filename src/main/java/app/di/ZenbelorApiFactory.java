/*
 * Supplies an ApiServiceFactory that NetworkModule.createApiServiceFactory() builds from a
 * Retrofit. The Retrofit is read from a Provider2 on each get(), and nothing is cached here.
 */
package app.di;

import com.zenbelor.api.ApiServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import provider.Provider2;
import retrofit2.Retrofit;

public final class ZenbelorApiFactory implements Factory<ApiServiceFactory> {
  private final NetworkModule module;

  private final Provider2<Retrofit> retrofitProvider;

  public ZenbelorApiFactory(NetworkModule module, Provider2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceFactory get() {
    // Each call reads the Retrofit provider again, so the result reflects whatever that provider
    // returns at that moment.
    return provideZenbelorApi(module, retrofitProvider.get());
  }

  public static ZenbelorApiFactory create(
      NetworkModule module, Provider2<Retrofit> retrofitProvider) {
    return new ZenbelorApiFactory(module, retrofitProvider);
  }

  /**
   * Static form of get() for callers that already hold a Retrofit; the module's result passes
   * through Preconditions.e.
   */
  public static ApiServiceFactory provideZenbelorApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.e(instance.createApiServiceFactory(retrofit));
  }
}

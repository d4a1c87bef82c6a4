/*
 * Supplies an ApiService that NetworkModule.createApiService() builds from a Retrofit. This
 * follows the same path as the ApiServiceFactory provider, but returns the service type itself.
 * The Retrofit is read from a Provider2 on each get().
 */
package app.di;

import com.zenbelor.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import provider.Provider2;
import retrofit2.Retrofit;

public final class ZenbelorApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider2<Retrofit> retrofitProvider;

  public ZenbelorApiServiceFactory(NetworkModule module, Provider2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Nothing is stored between calls, so each request reads the Retrofit provider and calls the
    // module again.
    return provideZenbelorApiService(module, retrofitProvider.get());
  }

  public static ZenbelorApiServiceFactory create(
      NetworkModule module, Provider2<Retrofit> retrofitProvider) {
    return new ZenbelorApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static form of get() for callers that already hold a Retrofit; the module's result passes
   * through Preconditions.e.
   */
  public static ApiService provideZenbelorApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.e(instance.createApiService(retrofit));
  }
}

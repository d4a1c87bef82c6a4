/*
 * Supplies a Retrofit that NetworkModule.createRetrofit() derives from an existing Retrofit and an
 * OkHttpClient. Both inputs come from Provider2 instances that are read only when get() runs. Each
 * get() pulls both values again and calls the module anew.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import provider.Provider2;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Source of the Retrofit passed into createRetrofit, which is an input and is separate from the
   * one get() returns.
   */
  private final Provider2<Retrofit> retrofitProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(
      NetworkModule module,
      Provider2<Retrofit> retrofitProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The Retrofit provider is read before the OkHttpClient provider, following Java's
    // left-to-right argument order.
    return provideRetrofit(module, retrofitProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitFactory create(
      NetworkModule module,
      Provider2<Retrofit> retrofitProvider,
      Provider2<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, retrofitProvider, okHttpClientProvider);
  }

  /**
   * Static form of get() for callers that already hold both inputs; the module's result passes
   * through Preconditions.e.
   */
  public static Retrofit provideRetrofit(
      NetworkModule instance, Retrofit retrofit, OkHttpClient client) {
    return Preconditions.e(instance.createRetrofit(retrofit, client));
  }
}

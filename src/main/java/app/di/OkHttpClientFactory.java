/*
 * Supplies an OkHttpClient that NetworkModule.createOkHttpClient() builds from three inputs: an
 * existing OkHttpClient, a UserRepository and AppPreferences. The factory holds a Provider2 for
 * each input and resolves all three only when get() runs. It then hands them to the static
 * provideOkHttpClient. Nothing is cached, so each get() pulls fresh values from the three
 * providers.
 */
package app.di;

import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.repository.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import provider.Provider2;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Source of the OkHttpClient that is passed into createOkHttpClient. It is an input to this
   * factory, not the client this factory returns.
   */
  private final Provider2<OkHttpClient> okHttpClientProvider;

  private final Provider2<UserRepository> userRepositoryProvider;

  private final Provider2<AppPreferences> dataRepositoryProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider2<OkHttpClient> okHttpClientProvider,
      Provider2<UserRepository> userRepositoryProvider,
      Provider2<AppPreferences> dataRepositoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the client provider runs first, then the user
    // repository, then the preferences.
    return provideOkHttpClient(
        module, okHttpClientProvider.get(), userRepositoryProvider.get(), dataRepositoryProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule module,
      Provider2<OkHttpClient> okHttpClientProvider,
      Provider2<UserRepository> userRepositoryProvider,
      Provider2<AppPreferences> dataRepositoryProvider) {
    return new OkHttpClientFactory(
        module, okHttpClientProvider, userRepositoryProvider, dataRepositoryProvider);
  }

  /**
   * Static form of get() for callers that already hold all three values; the module's result
   * passes through Preconditions.e before it is returned.
   */
  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance,
      OkHttpClient client,
      UserRepository repository,
      AppPreferences preferences) {
    return Preconditions.e(instance.createOkHttpClient(client, repository, preferences));
  }
}

/*
 * Supplies the plain OkHttpClient built by NetworkModule.createBaseOkHttpClient(). The factory
 * stores only the module, so every get() calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class BaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public BaseOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideBaseOkHttpClient(module);
  }

  public static BaseOkHttpClientFactory create(NetworkModule module) {
    return new BaseOkHttpClientFactory(module);
  }

  /**
   * Takes no other bindings, which lets this client be built before any repository or preferences
   * exist.
   */
  public static OkHttpClient provideBaseOkHttpClient(NetworkModule instance) {
    return Preconditions.e(instance.createBaseOkHttpClient());
  }
}

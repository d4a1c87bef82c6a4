package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.Set;
import java.util.concurrent.Callable;

public final class UriSetCallable<V> implements Callable {

  public final DefaultsHolder source;

  public final EffectMapper client;

  public UriSetCallable(
      DefaultsHolder source, EffectMapper client) {
    this.source = source;
    this.client = client;
  }

  @Override
  public final Object call() {
    Set<kn6> uriDisposables =
        client.scheduler.cache.uriIndex.lookup(((UriProvider) this.source).getUri());
     // null-safe wrapper
    return (uriDisposables == null) ? is8.l : uriDisposables;
  }
}

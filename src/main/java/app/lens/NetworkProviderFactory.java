/*
 * Each get() creates a new NamedThreadPoolExecutor named network, with the values 0 and 4, records
 * it on its NamedThreadFactory2 and returns it.
 */
package app.lens;

public final class NetworkProviderFactory<T> implements ObjectProvider {

  public static final NetworkProviderFactory INSTANCE = new NetworkProviderFactory<>();

  @Override
  public Object get() {
    NamedThreadFactory2 namedThreadFactory = new NamedThreadFactory2("network", 4);
    return namedThreadFactory.executor =
        new NamedThreadPoolExecutor("network", 0, 4, namedThreadFactory);
  }
}

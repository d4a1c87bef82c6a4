/*
 * Supplier that makes a new pool executor for the shared ui_bg entry on each call. It stores that
 * executor on the entry before returning it, so every call replaces the entry's previous executor.
 */
package app.lens;

public final class UiBackgroundSupplier<T> implements Provider {

  public static final UiBackgroundSupplier INSTANCE = new UiBackgroundSupplier<>();

  @Override
  public Object get() {
    ThreadPoolRegistry registry = ThreadPoolRegistry.INSTANCE;
    int poolSize = ThreadPoolRegistry.poolSize;
    PoolEntry entry = registry.getOrCreate("ui_bg", -2);
    return entry.executor = new PoolExecutor(poolSize, entry);
  }
}

package app.lens;

import java.util.Map;

/**
 * A [ValueConsumer2] that stores each received [Response2] in the store of the
 * [CachedDescriptorMapper] owner, keyed by the [AssetKey].
 */
public final class ResponseStoreConsumer<T> implements ValueConsumer2 {

  public final CachedDescriptorMapper owner;
  public final AssetKey key;

  public ResponseStoreConsumer(CachedDescriptorMapper owner, ResponseMeta owner2, AssetKey key) {
    this.owner = owner;
    this.key = key;
  }

  @Override
  public void accept(Object o) {
    // A value that is not a Response2 fails the cast before the store is touched.
    Response2 response = (Response2) o;
    Map entries = owner.store.entries;
    // A later response for the same key replaces the earlier one, since Map.put overwrites.
    entries.put(this.key, response);
  }
}

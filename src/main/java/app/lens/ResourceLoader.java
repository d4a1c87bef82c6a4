package app.lens;

import java.util.Objects;

public final class ResourceLoader<T, R> implements Mapper2 {

    public final ResourceCache cache;
    public final ContentUri key;

    public ResourceLoader(ResourceCache cache, ContentUri key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public Object apply(Object o) {
        ResourceEntry respEntry = (ResourceEntry) o;
        Preconditions6.checkParameterIsNotNull(respEntry, "response");

        synchronized(cache.entries) {
            ResourceEntry cacheEntry =
                    cache.entries.get(key);

            ResourceEntry entry;

            if (cacheEntry == null) {
                Objects.toString(key);

                ResourceOpener opener = new ResourceOpener(
                        key,
                        new RetryingSubscription(
                                cache,
                                respEntry.opener,
                                key,
                                cache.options
                        )
                );

                entry = new ResourceEntry(
                        opener,
                        respEntry.uri,
                        respEntry.payload
                );

                cache.entries.put(key, entry);
            } else {
                Objects.toString(key);

                // The cached entry is reused, so the opener of the new response is closed.
                respEntry.opener.close();

                AbstractLoadRequest loadRequest =
                        cacheEntry.opener;

                if (loadRequest instanceof DelegatingOpener) {
                    DelegatingOpener delegator = (DelegatingOpener) loadRequest;
                    delegator.release();
                }

                entry = cacheEntry;
            }

            return entry;
        }
    }
}

/*
 * Registry of stream encoders keyed by the name each encoder reports. The shared DEFAULT instance
 * registers a GzipCodec and IdentityCodec.INSTANCE, and getDefault returns it. Lookups go through
 * the concurrent providers map.
 */
package app.lens;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ProviderRegistry {

    public final ConcurrentMap<String, StreamEncoder> providers;
    public static final ProviderRegistry DEFAULT = new ProviderRegistry(new GzipCodec(), IdentityCodec.INSTANCE);

    public static ProviderRegistry getDefault() {
        return DEFAULT;
    }

    public ProviderRegistry(StreamEncoder ... encoders) {
        super();
        providers = new ConcurrentHashMap<>();
        StreamEncoder[] all = encoders;
        int index = 0;
        StreamEncoder streamEncoder;
        String name;
        int count = all.length;
        // Encoders are stored in argument order, so when two report the same name the later one
        // replaces the earlier. A null encoder or a null name throws NullPointerException.
        for (; index < count; ++index) {
            streamEncoder = all[index];
            name = streamEncoder.getName();
            providers.put(name, streamEncoder);
        }
    }
}

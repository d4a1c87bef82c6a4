package app.lens;

import java.net.URI;
import java.util.List;

public final class DnsRouteProvider extends HttpRequestFactory {

    public final DnsResolver resolver;

    public DnsRouteProvider(DnsResolver resolver, EventSource marker) {
        this(resolver);
    }

    public DnsRouteProvider(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public String scheme() {
        DnsResolver registry = this.resolver;
        List<LensMessage> providers;
        synchronized (registry) {
            providers = registry.providers;
        }
        if (!providers.isEmpty()) {
            providers.get(0).getClass();
            return "dns";
        }
        return "unknown";
    }

    @Override
    public PendingRequest newRequest(URI uri, RequestDescriptor descriptor) {
        DnsResolver registry = this.resolver;
        List<LensMessage> providers;
        synchronized (registry) {
            providers = registry.providers;
        }
        for (LensMessage provider : providers) {
            PendingRequest request = provider.newResolver(uri, descriptor);
            if (request != null) {
                return request;
            }
        }
        return null;
    }
}

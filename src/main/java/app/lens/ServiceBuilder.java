/*
 * Builds a service client from a base URL and a runtime platform. baseUrl parses and validates the
 * address. build requires that address, then passes the converter list, the call adapter list and
 * the platform's callback executor into the client.
 */
package app.lens;

import com.belrorix.camerakit.internal.HttpCallFactory;
import com.belrorix.camerakit.internal.UrlParseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ServiceBuilder {
    public final List<ConverterFactory> converterFactories;
    public final List<CallAdapterFactory> callAdapterFactories;
    public final RuntimePlatform platform;
    public ServiceUrl baseUrl;

    public ServiceBuilder(RuntimePlatform platform) {
        this.converterFactories = new ArrayList<>();
        this.callAdapterFactories = new ArrayList<>();
        this.platform = platform;
        // This converter is added at construction, so it is first in the converter list.
        this.converterFactories.add(new EmptyRenderer());
    }

    public ServiceBuilder baseUrl(String url) {
        UrlParser parser = new UrlParser();
        ServiceUrl parsed;
        // A parse result other than SUCCESS is handled like a failed build, and both raise
        // IllegalArgumentException with the input.
        if (parser.parse(null, url) == UrlParseResult.SUCCESS) {
            parsed = parser.build();
        } else {
            parsed = null;
        }

        if (parsed == null) {
            throw new IllegalArgumentException("Illegal URL: " + url);
        }
        List<String> pathSegments = parsed.pathSegments;
        // The last path segment must be empty, which the error message ties to a trailing slash.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + parsed);
        } else {
            this.baseUrl = parsed;
            return this;
        }
    }

    public ServiceClient build() {
        if (this.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        } else {
            HttpCallFactory callFactory = new HttpCallFactory();
            // The same executor goes to both the platform adapter and the client.
            Executor callbackExecutor = this.platform.defaultCallbackExecutor();

            // Copying leaves the builder's own lists unchanged, and the platform adapter is
            // appended last, after any adapters already listed.
            ArrayList adapterFactories = new ArrayList<>(this.callAdapterFactories);
            adapterFactories.add(this.platform.createCallAdapter(callbackExecutor));

            ArrayList converters = new ArrayList<>(this.converterFactories);
            return new ServiceClient(
                    callFactory,
                    this.baseUrl,
                    converters,
                    adapterFactories,
                    callbackExecutor,
                    false);
        }
    }
}

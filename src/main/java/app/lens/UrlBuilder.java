/*
 * Assembles the URL from its public fields in toString. getPort returns the scheme's default port
 * when no port has been set.
 */
package app.lens;

import java.util.ArrayList;
import java.util.List;

// Builds a URL string from scheme, host, port and path segments.
public final class UrlBuilder {

    public String scheme;
    public String host;
    public final List<String> pathSegments = new ArrayList<>();
    /**
     * -1 means no explicit port; toString and getPort then use the scheme's default.
     */
    public int port = -1;

    {
        // The path starts with a single empty segment.
        this.pathSegments.add("");
    }

    @Override
    public String toString() {

        StringBuilder result = new StringBuilder();
        result.append(this.scheme);
        result.append("://");
        // A host that contains a colon is treated as an IPv6 literal and wrapped in brackets; for
        // example, ::1 becomes [::1].
        if (this.host.indexOf(':') != -1) {
            result.append('[');
            result.append(this.host);
            result.append(']');
        } else {
            result.append(this.host);
        }
        int effectivePort = this.port;
        if (effectivePort == -1) {
            effectivePort = HttpUrl.defaultPort(this.scheme);
        }
        int schemeDefaultPort = HttpUrl.defaultPort(this.scheme);
        // The port is written only when it differs from the scheme's default. For example, if that
        // default is 80, a port of 80 or -1 leaves the port out, while 8080 adds :8080.
        if (effectivePort != schemeDefaultPort) {
            result.append(':');
            result.append(effectivePort);
        }
        List<String> segments = this.pathSegments;
        int length = segments.size();
        // Each segment gets a leading slash, so the initial empty segment on its own produces a
        // single /.
        for (int i = 0; i < length; i++) {
            result.append('/');
            result.append(segments.get(i));
        }
        return result.toString();
    }

    public int getPort() {
        int port = this.port;
        return port != -1 ? port : HttpUrl.defaultPort(this.scheme);
    }
}
